/*
 * Refreshes the session's connection and guarantee state from stored prefs and config, or returns
 * the session's base URL or device token, depending on kind. Kind 0 starts a coroutine on the
 * session scope and returns Unit at once, so callers cannot wait for the update. Kind 1 calls
 * baseUrlProvider, and every other kind returns deviceToken.
 */
package be.zallelin.kiosk.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Samengevoegde lambda's van de API-context van [KioskSession]; [kind] kiest de tak.
 */
class ApiContextProvider(
    val session: KioskSession,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                session.scope.launch {
                    // firstOrNull gives null when the config flow completes without emitting. In
                    // that case nothing is written and both states keep their old values.
                    val cfg = session.configRepo.config.firstOrNull() ?: return@launch
                    val prefs = session.kioskPrefs.prefs.first()
                    session.connectionState.value = mapKioskConnectionState(prefs)
                    // availabilityLive is true only when availability is non-null and enabled is
                    // exactly true.
                    session.waarborgen.value = WaarborgenState(
                        bookingToken = prefs.bookingToken,
                        matchedRoleId = prefs.matchedRoleId,
                        layoutSetup = prefs.layoutSetup,
                        dashboardEnabled = prefs.dashboardEnabled,
                        ttsVoiceId = prefs.ttsVoiceId,
                        uiPrefs = KioskUiPrefs(
                            theme = prefs.theme,
                            themeChosen = prefs.themeChosen,
                            useLayout = prefs.useLayout,
                            fontScale = prefs.fontScale,
                            kioskLang = prefs.kioskLang,
                            baseLang = cfg.languages.default,
                        ),
                        availabilityLive = session.availability.value?.enabled == true,
                    )
                }
                // Unit is returned while the launched coroutine may still be pending.
                Unit
            }

            1 -> session.baseUrlProvider()

            else -> session.deviceToken
        }
    }
}
