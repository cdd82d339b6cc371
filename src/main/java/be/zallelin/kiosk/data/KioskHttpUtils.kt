package be.zallelin.kiosk.data

import java.io.IOException
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object KioskHttpUtils {
    /**
     * Runs [request] on the IO dispatcher and reads the whole body. The returned response carries
     * the same body again, so it can still be read once. An I/O failure becomes a NETWORK error.
     */
    @Throws(ApiException::class)
    suspend fun rawCall(client: OkHttpClient, request: Request): Pair<Response, String> =
        withContext(kioskIoDispatcher) {
            try {
                client.newCall(request).execute().use { response ->
                    val body = response.body?.string().orEmpty()
                    response.newBuilder().body(body.toResponseBody(response.body?.contentType())).build() to body
                }
            } catch (e: IOException) {
                throw ApiException(ErrorCode.NETWORK, cause = e)
            }
        }
}
