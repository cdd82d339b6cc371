/*
 * Fetches the kiosk config with a conditional GET, sending any stored ETag as If-None-Match and
 * returning an EventMarker for either outcome.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.fetchConfigBlock(etag: String?): EventMarker {
        val url = buildUrl("config").build()
        val builder = requestBuilder(url, null)
        if (!etag.isNullOrBlank()) {
            builder.header("If-None-Match", etag)
        }
        val request = builder.get().build()
        // A 304 reply returns NotModified, so the caller knows the config is unchanged.
        return execute(request) { response ->
            if (response.code == 304) return@execute NotModified
            val config = parse(response, KioskConfig.serializer())
            // OkHttp returns null here when the reply carries no ETag header.
            ConfigUpdated(config, response.header("ETag"))
        }
    }
