/*
 * Turns a typed server address into a base URL ending in a slash. It defaults to https and drops
 * any query or fragment.
 */
package be.zallelin.kiosk.data

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun parseBaseUrl(raw: String): HttpUrl? {
    val trimmed = raw.trim()
    if (trimmed.isEmpty()) return null

    val parsed = (if ("://" in trimmed) trimmed else "https://$trimmed").toHttpUrlOrNull() ?: return null

    var basePath = parsed.encodedPath.trimEnd('/')
    // So "host/x/api/v1/device/" gives base path "/x", built as "/x/".
    if (basePath.endsWith("/api/v1/device")) basePath = basePath.removeSuffix("/api/v1/device")

    return parsed.newBuilder()
        .encodedPath(if (basePath.isEmpty()) "/" else "$basePath/")
        .query(null)
        .fragment(null)
        .build()
}
