package be.zallelin.kiosk.ui.components

/** The letter layouts of the on-screen keyboard, as its three rows of letters. */
enum class KeyboardLayout(val rows: List<String>) {
    QWERTY(listOf("qwertyuiop", "asdfghjkl", "zxcvbnm")),
    AZERTY(listOf("azertyuiop", "qsdfghjklm", "wxcvbn")),
    QWERTZ(listOf("qwertzuiop", "asdfghjkl", "yxcvbnm")),
}

/** The pages of the on-screen keyboard. */
enum class KeyPage {
    LETTERS,
    SYMBOLS,
    ACCENTS,
}
