package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.SetupUpdate
import kotlinx.coroutines.flow.update

internal suspend fun WizardController.sendUpdate(
    api: KioskApi,
    update: SetupUpdate,
    afterSave: suspend () -> Unit,
    then: (seed: WizardDraft) -> Unit,
) {
    try {
        val config = api.putSetup(update, adminPin.orEmpty())
        repository.adoptConfig(config)
        // When the update lists enabled ids, each option's flag is set by membership; otherwise
        // options are kept.
        val options =
            currentState().options.copy(
                vehicleOptions = update.enabledVehicleOptionIds?.let { enabled ->
                    currentState().options.vehicleOptions.map { it.copy(enabled = it.id in enabled) }
                } ?: currentState().options.vehicleOptions,
            )
        val seed = buildKioskState(config, options)
        mutableState.update {
            // Edits made since the last save stay; untouched values follow what the server saved.
            it.copy(
                saving = false,
                serverState = config.setup.state,
                options = options,
                draft = it.draft.merge(it.baseline, seed),
                baseline = seed,
            )
        }
        // Post-save follow-ups run outside the update{} transform so they never re-run when it retries.
        afterSave()
        // afterSave runs before then, and neither runs when updateSetup or adoptConfig throws.
        then(seed)
    } catch (e: ApiException) {
        applyApiFailure(e)
    }
}
