/*
 * Reads the setup data with a GET whose request builder receives the admin PIN, then parses a
 * SetupResponse.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.getSetupBlock(adminPin: String): SetupResponse {
    val request = requestBuilder(buildUrl("setup").build(), adminPin).get().build()
    return execute(request) { response ->
        parse(response, SetupResponse.serializer())
    }
}
