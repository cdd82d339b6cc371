/*
 * Makes the kiosk's pairing calls against the backend's device endpoints. Each method builds an
 * OkHttp request with fixed app-version and Accept headers and sends it through
 * KioskHttpUtils.rawCall. A non-success status becomes an ApiException via
 * ResponseDecoder.toApiException, and otherwise the raw body is decoded into the response type.
 * createClaim and pollClaim share the claims path built by baseUrlBuilder, while pair builds its
 * own path ending in "pair". The class keeps no state besides the client.
 */
package be.zallelin.kiosk.data

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * HTTP-client op OkHttp voor het koppelen van de kiosk: claim aanmaken, claim opvragen
 * (met bearer-token) en koppelen met een code.
 */
class HttpPairingApi(
    val client: OkHttpClient,
) {

    /**
     * An unparseable base URL is reported as NETWORK. addPathSegments splits on slashes, so three
     * segments plus "claims" are appended after any path already on the base URL.
     */
    @Throws(ApiException::class)
    fun baseUrlBuilder(baseUrl: String): HttpUrl.Builder =
        (parseBaseUrl(baseUrl) ?: throw ApiException(ErrorCode.NETWORK))
            .newBuilder()
            .addPathSegments("api/v1/device")
            .addPathSegment("claims")

    @Throws(ApiException::class)
    suspend fun createClaim(baseUrl: String, deviceInfo: DeviceInfo): ClaimResponse {
        val body = PassengerFieldModes.JSON
            .encodeToString(ClaimRequest.serializer(), ClaimRequest(deviceInfo))
            .toRequestBody(HttpKioskBackend.JSON_MEDIA_TYPE)

        val request = Request.Builder()
            .url(baseUrlBuilder(baseUrl).build())
            .header("X-Kiosk-App-Version", "1.1.3 (5)")
            .header("Accept", "application/json")
            .post(body)
            .build()

        // The body is read along with the response so that error bodies can be passed to
        // toApiException.
        val (response, raw) = KioskHttpUtils.rawCall(client, request)
        // isSuccessful means a status from 200 to 299, so redirect or error codes that reach this
        // point throw.
        if (!response.isSuccessful) throw ResponseDecoder.toApiException(response.code, raw)
        return ResponseDecoder.decodeBody(raw, ClaimResponse.serializer())
    }

    @Throws(ApiException::class)
    suspend fun pollClaim(baseUrl: String, claimId: String, pollToken: String): ClaimStatus {
        val request = Request.Builder()
            .url(baseUrlBuilder(baseUrl).addPathSegment(claimId).build())
            .header("Authorization", "Bearer $pollToken")
            .header("X-Kiosk-App-Version", "1.1.3 (5)")
            .header("Accept", "application/json")
            .get()
            .build()

        val (response, raw) = KioskHttpUtils.rawCall(client, request)
        if (!response.isSuccessful) throw ResponseDecoder.toApiException(response.code, raw)
        return ResponseDecoder.decodeBody(raw, ClaimStatus.serializer())
    }

    @Throws(ApiException::class)
    suspend fun pair(
        baseUrl: String,
        pairingCode: String,
        deviceInfo: DeviceInfo,
    ): PairResponse {
        // This is the same base as baseUrlBuilder but ends in "pair", and a bad URL again yields
        // NETWORK.
        val url = (parseBaseUrl(baseUrl) ?: throw ApiException(ErrorCode.NETWORK))
            .newBuilder()
            .addPathSegments("api/v1/device")
            .addPathSegment("pair")
            .build()

        val body = PassengerFieldModes.JSON
            .encodeToString(PairRequest.serializer(), PairRequest(pairingCode, deviceInfo))
            .toRequestBody(HttpKioskBackend.JSON_MEDIA_TYPE)

        val request = Request.Builder()
            .url(url)
            .header("X-Kiosk-App-Version", "1.1.3 (5)")
            .header("Accept", "application/json")
            .post(body)
            .build()

        val (response, raw) = KioskHttpUtils.rawCall(client, request)
        if (!response.isSuccessful) throw ResponseDecoder.toApiException(response.code, raw)
        return ResponseDecoder.decodeBody(raw, PairResponse.serializer())
    }
}
