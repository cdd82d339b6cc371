/*
 * GETs one payment by id, decoding the reply directly as a Payment.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.getPaymentBlock(id: String): Payment {
    val url = buildUrl("payments", id).build()
    return getJson(url, Payment.serializer())
}
