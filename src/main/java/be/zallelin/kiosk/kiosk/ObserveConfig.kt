/*
 * Opens the wizard only while the session is active, setup is "pending", and setup is not
 * deferred.
 */
package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.ActiveState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun WizardController.observeConfig() {
    // distinctUntilChanged passes a value to maybeOpen only when the flag flips.
    combine(
        repository.sessionStateFlow,
        repository.configFlow,
        prefsStore.state,
    ) { session, config, prefs ->
        session is ActiveState && config.setup.state == "pending" && !prefs.setupDeferred
    }.distinctUntilChanged()
        .collect(::maybeOpen)
}
