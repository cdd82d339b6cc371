/*
 * Persists the admin language code; the admin state flow is not updated here.
 */
package be.zallelin.kiosk.kiosk

internal suspend fun AdminController.setLanguageStep(code: String) {
        prefsStore.update { it.copy(adminLang = code) }
}
