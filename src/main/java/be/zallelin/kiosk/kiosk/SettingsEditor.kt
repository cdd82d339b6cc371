package be.zallelin.kiosk.kiosk

/** Sets one option of the wizard draft, named by the key the setup update sends it under. */
interface SettingsEditor {
    fun updateDraft(key: String, value: String)
}
