/*
 * Saves setup changes with a PUT that carries the admin PIN and returns the updated kiosk config
 * from the reply's envelope.
 */
package be.zallelin.kiosk.data

import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun HttpKioskBackend.putSetupBlock(update: SetupUpdate, adminPin: String): KioskConfig {
    // The body is encoded by hand because this PUT is built directly rather than through postJson.
    val body = HttpKioskBackend.JSON.encodeToString(SetupUpdate.serializer(), update).toRequestBody(HttpKioskBackend.JSON_MEDIA_TYPE)
    val request = requestBuilder(buildUrl("setup").build(), adminPin).put(body).build()
    return execute(request) { response ->
        parse(response, ConfigEnvelope.serializer())
    }.config
}
