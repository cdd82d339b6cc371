/*
 * After a 350 ms wait, searches setup addresses with the trimmed query and keeps at most eight
 * results. An invalid admin PIN goes to applyApiFailure. Any other API error clears the results
 * and stores the error code. Both outcomes turn off the loading flag.
 */
package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.KioskApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun WizardController.searchPickup(api: KioskApi, query: String) {
    delay(350)
    try {
        val res = api.searchSetupAddresses(query.trim(), adminPin.orEmpty())
        mutableState.update { it.copy(pickupSearch = it.pickupSearch.copy(loading = false, results = res.take(8), error = null)) }
    } catch (e: ApiException) {
        if (e.code == ErrorCode.ADMIN_PIN_INVALID) applyApiFailure(e)
        else mutableState.update { it.copy(pickupSearch = it.pickupSearch.copy(loading = false, results = null, error = e.code)) }
    }
}
