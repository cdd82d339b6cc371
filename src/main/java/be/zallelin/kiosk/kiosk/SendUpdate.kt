package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.SetupUpdate
import kotlinx.coroutines.flow.update

private suspend fun WizardController.sendUpdate(
    api: KioskApi,
    update: SetupUpdate,
    afterSave: suspend () -> Unit,
    then: (seed: WizardDraft) -> Unit,
) {
    try {
        val config = api.updateSetup(update, adminPin)
        repository.adoptConfig(config)
        // When the update lists enabled ids, each option's flag is set by membership; otherwise
        // options are kept.
        val options =
            state.options.withVehicleOptions(
                update.enabledVehicleOptionIds?.let { enabled ->
                    state.options.vehicleOptions.map { it.copy(enabled = it.id in enabled) }
                } ?: state.options.vehicleOptions,
            )
        val seed = WizardDraft.from(config, options)
        mutableState.update {
            // A committed name clears pendingName and takes the server name, unless that name is
            // blank.
            val commitName = update.name != null
            it.copy(
                saving = false,
                saveError = null,
                live = config.setup.state,
                options = options,
                draft = it.draft.copy(pendingName = if (commitName) null else it.draft.pendingName)
                    .merge(it.baseline, seed)
                    .let { m -> if (commitName) m.copy(name = if (seed.name.isBlank()) m.name else seed.name) else m },
                baseline = seed,
            )
        }
        // Post-save follow-ups run outside the update{} transform so they never re-run when it retries.
        afterSave()
        // afterSave runs before then, and neither runs when updateSetup or adoptConfig throws.
        then(seed)
    } catch (e: ApiException) {
        applyApiError(e)
    }
}
