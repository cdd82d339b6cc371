package be.zallelin.kiosk.i18n

/**
 * The languages the customer screens speak. [code] is the ISO code the backend and the config
 * use; [nativeName] is the name the language has in itself, shown on the language buttons.
 */
enum class Lang(val code: String, val nativeName: String) {
    NL("nl", "Nederlands"),
    EN("en", "English"),
    FR("fr", "Français"),
    DE("de", "Deutsch"),
}
