package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.PassengerField
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull

/**
 * Welcome to the last step with the airport as destination, booked by Ann with her phone number,
 * then pays with [method]; [quoted] lets the quote come in.
 */
internal fun FlowController.bookToTheAirport(method: String, mode: Mode = Mode.NOW, quoted: () -> Unit) {
    if (mode == Mode.NOW) startNow() else startPrebook()
    assertEquals(Step.DESTINATION, state.step)
    setDestination(PickedFavorite("fav_airport", "Brussels Airport", null, null))
    if (mode == Mode.PREBOOK) {
        assertEquals(Step.WHEN, state.step)
        next()
    }
    assertEquals(Step.OPTIONS, state.step)
    next()
    assertEquals(Step.SUMMARY, state.step)
    quoted()
    assertNotNull(state.quote)
    next()
    assertEquals(Step.DETAILS, state.step)
    updateFieldValue(PassengerField.NAME, "Ann Peeters")
    updateFieldValue(PassengerField.PHONE, "0470 12 34 56")
    next()
    assertEquals(Step.PAY_METHOD, state.step)
    mutableState.update { it.copy(method = method) }
    next()
}
