/*
 * Posts a TapResultRequest for one payment to its tap-result path and decodes the returned
 * Payment.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.reportTapResultBlock(
        id: String,
        request: TapResultRequest,
    ): Payment {
        val url = buildUrl("payments", id, "tap-result").build()
        return postJson(url, TapResultRequest.serializer(), request, Payment.serializer())
    }
