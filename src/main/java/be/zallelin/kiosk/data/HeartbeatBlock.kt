/*
 * Posts a HeartbeatRequest as JSON to the heartbeat path and decodes the HeartbeatResponse.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.heartbeatBlock(request: HeartbeatRequest): HeartbeatResponse {
    val url = buildUrl("heartbeat").build()
    return postJson(url, HeartbeatRequest.serializer(), request, HeartbeatResponse.serializer())
}
