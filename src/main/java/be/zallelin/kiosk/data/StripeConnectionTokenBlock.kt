/*
 * Requests a Stripe connection token with an empty POST and returns only its secret.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.stripeConnectionTokenBlock(): String {
        val url = buildUrl("stripe", "connection-token").build()
        return postEmpty(url, ConnectionToken.serializer()).secret
    }
