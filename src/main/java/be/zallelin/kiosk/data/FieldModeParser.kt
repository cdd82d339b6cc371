/*
 * Maps a raw mode string to a FieldMode; null or unknown text means HIDDEN.
 */
package be.zallelin.kiosk.data

object FieldModeParser {
    fun parse(raw: String?): FieldMode = when (raw) {
        "required" -> FieldMode.REQUIRED
        "optional" -> FieldMode.OPTIONAL
        else -> FieldMode.HIDDEN
    }
}
