/*
 * Posts a PaymentRequest as JSON to the payments path and decodes the reply as a Payment, with no
 * envelope.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.createPaymentBlock(request: PaymentRequest): Payment {
    val url = buildUrl("payments").build()
    return postJson(url, PaymentRequest.serializer(), request, Payment.serializer())
}
