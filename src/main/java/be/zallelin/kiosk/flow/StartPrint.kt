/*
 * Prints a booking and stores DONE or FAILED in state, counting any thrown exception as a failure.
 */
package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.i18n.Lang
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun FlowController.runStartPrint(booking: Booking, config: KioskConfig, lang: Lang, passengers: Int?) {
    val ok = try {
        printService.printBooking(booking, config, lang, passengers)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still stops the caller instead of showing as a failed
        // print.
        throw e
    } catch (e: Exception) {
        false
    }
    // Ignored if another booking is shown by the time printing ends.
    mutableState.update { prev ->
        if (prev.booking?.id == booking.id) prev.copy(print = if (ok) PrintState.DONE else PrintState.FAILED)
        else prev
    }
}
