/*
 * Fetches setup data using the admin PIN, or an empty PIN if none is set. It puts one built kiosk
 * state into both draft and baseline, then refreshes the printer status. An ApiException goes to
 * applyApiFailure instead.
 */
package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.KioskApi
import kotlinx.coroutines.flow.update

internal suspend fun WizardController.loadWizard(api: KioskApi) {
    try {
        val response = api.getSetup(adminPin.orEmpty())
        val seed = buildKioskState(response.config, response.options)
        repository.adoptConfig(response.config)
        mutableState.update {
            it.copy(
                error = null,
                loading = false,
                loaded = true,
                auth = WizardAuth(),
                serverState = response.state,
                hasAdminPin = response.hasAdminPin,
                options = response.options,
                draft = seed,
                baseline = seed,
            )
        }
        // Runs only after a successful load, so a failed fetch leaves the printer fields
        // unchanged.
        refreshPrinterStatus()
    } catch (e: ApiException) {
        applyApiFailure(e)
    }
}
