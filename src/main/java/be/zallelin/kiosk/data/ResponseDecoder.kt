/*
 * Turns raw HTTP response text into typed values or an ApiException, using the shared
 * PassengerFieldModes.JSON configuration. decodeBody handles successful bodies, and any parse
 * failure there becomes UNKNOWN with status 200. toApiException handles error statuses by reading
 * an optional error envelope.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException

/**
 * Decodes HTTP response bodies and maps error responses to [ApiException].
 */
internal object ResponseDecoder {

    fun <T : Any> decodeBody(body: String, serializer: KSerializer<T>): T {
        return try {
            PassengerFieldModes.JSON.decodeFromString(serializer, body)
        } catch (e: SerializationException) {
            // Response shape diverged from the expected contract.
            throw ApiException(
                ErrorCode.UNKNOWN,
                200,
                cause = e,
            )
        } catch (e: IllegalArgumentException) {
            throw ApiException(ErrorCode.UNKNOWN, 200, cause = e)
        }
    }

    fun toApiException(status: Int, body: String): ApiException {
        // An unparseable or empty body gives a null envelope instead of throwing, which leaves
        // details and detail null.
        val envelope = runCatching {
            PassengerFieldModes.JSON.decodeFromString(ErrorEnvelope.serializer(), body).error
        }.getOrNull()
        val code = ErrorCode.fromWire(envelope?.code) ?: ErrorCode.UNKNOWN
        // The status overrides the code only when no known code was found. For example, an empty
        // body with status 429 gives RATE_LIMITED, while a recognised envelope code is always
        // kept.
        val effectiveCode = when {
            code == ErrorCode.UNKNOWN && status == 401 -> ErrorCode.UNAUTHORIZED
            code == ErrorCode.UNKNOWN && status == 429 -> ErrorCode.RATE_LIMITED
            else -> code
        }
        return ApiException(effectiveCode, status, envelope?.details, detail = envelope?.message)
    }
}
