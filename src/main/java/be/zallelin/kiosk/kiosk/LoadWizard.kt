package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.KioskApi
import kotlinx.coroutines.flow.update

private suspend fun WizardController.loadWizard(api: KioskApi) {
    try {
        val response = api.deleteRide(adminPin)
        // Draft and baseline share one seed, so a fresh load starts with no unsaved edits.
        val seed = WizardDraft.from(response.config, response.options)
        repository.adoptConfig(response.config)
        mutableState.update {
            it.copy(
                error = null,
                loading = false,
                auth = WizardAuth(),
                live = response.live,
                saved = response.saved,
                options = response.options,
                draft = seed,
                baseline = seed,
                saveError = null,
            )
        }
        // The printer refresh runs only after a successful load; an ApiException skips it.
        refreshPrinter()
    } catch (e: ApiException) {
        applyApiError(e)
    }
}
