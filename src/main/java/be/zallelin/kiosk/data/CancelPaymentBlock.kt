/*
 * Cancels one payment with an empty POST; the reply decodes straight into a Payment, with no
 * envelope.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.cancelPaymentBlock(id: String): Payment {
    val url = buildUrl("payments", id, "cancel").build()
    return postEmpty(url, Payment.serializer())
}
