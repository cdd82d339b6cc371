package be.zallelin.kiosk.data

import kotlin.Unit

/**
 * Samengevoegde update-lambda's: [kind] kiest de tak, [payload] is de meegegeven waarde
 * (config, sessie, config-resultaat of server-URL).
 */
class PrefsUpdate(
    val payload: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * kind fixes the types: value and payload are cast unchecked, so a mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as LocalPrefs).copy(configEtag = "\"${(payload as KioskConfig).version}\"")
        1 -> {
            (payload as KioskSession).busy.value = value as Boolean
            Unit
        }
        // A server ETag wins. Only when it is null is the version quoted, e.g. 7 → "\"7\"".
        2 -> (value as LocalPrefs).copy(
            configEtag = (payload as ConfigUpdated).etag ?: "\"${payload.config.version}\"",
        )
        else -> (value as LocalPrefs).copy(serverUrl = (payload as String).trim())
    }
}
