package be.zallelin.kiosk.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * API error carrying the parsed error code, the HTTP status and optional details.
 */
class ApiException(
    val code: ErrorCode,
    val httpStatus: Int = 0,
    val details: JsonObject? = null,
    cause: Throwable? = null,
    /** The server's own message for the error, if it sent one. */
    val detail: String? = null,
) : Exception("api error ${code.name.lowercase()} (http $httpStatus)", cause) {

    /** Non-blank suggested times from `details.alternatives[].when`. */
    val alternatives: List<String>
        get() {
            val arr = details?.get("alternatives")?.let { it as? JsonArray } ?: return emptyList()
            // Entries that are not objects, or whose when is null or blank, are skipped.
            return arr.mapNotNull { el ->
                (el as? JsonObject)?.get("when")?.let { (it as? JsonPrimitive)?.contentOrNull }
                    ?.takeIf { it.isNotBlank() }
            }
        }

    /** Per-field validation errors keyed by the offending input name; empty if absent or malformed. */
    val invalidFields: Map<String, String>
        get() = runCatching {
            // A wrong shape anywhere makes jsonObject or jsonPrimitive throw, so one malformed
            // entry empties the whole map rather than dropping only that entry.
            details?.get("fields")?.jsonObject?.mapValues { (_, value) -> value.jsonPrimitive.content }
        }.getOrNull() ?: emptyMap()

    /** Seconds the caller should wait before retrying, from `details.retry_after_s`. */
    val retryAfterSeconds: Int?
        get() = (details?.get("retry_after_s") as? JsonPrimitive)?.intOrNull

    val isNetwork: Boolean get() = code == ErrorCode.NETWORK

    /**
     * Only an unrecognised code counts here; a 404 that parsed to a known code is not treated as
     * unsupported.
     */
    val isUnsupported: Boolean
        get() = code == ErrorCode.UNKNOWN && httpStatus in unsupportedStatusCodes

    companion object {
        private val unsupportedStatusCodes = setOf(404, 405, 501)
    }
}
