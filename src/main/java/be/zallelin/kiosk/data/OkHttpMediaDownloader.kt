/*
 * Downloads a URL into a file on the IO dispatcher. It uses a client derived from the given one
 * with longer timeouts and redirects enabled. Success or any failure, including a size mismatch,
 * is reported as a Result instead of being thrown.
 */
package be.zallelin.kiosk.data

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class OkHttpMediaDownloader(
    client: OkHttpClient,
) {
    // Derive from the shared client (pooling/dispatcher retained), but allow longer
    // timeouts for large media downloads.
    private val httpClient = client.newBuilder()
        .callTimeout(10, TimeUnit.MINUTES)
        .readTimeout(60, TimeUnit.SECONDS)
        .followRedirects(true)
        .build()

    suspend fun download(
        url: String,
        targetFile: File,
        expectedBytes: Long,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder().url(url).build()
            // use closes the response even when a check throws, and a non-success status fails
            // before the target file is opened.
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val body = response.body ?: throw IOException("Empty response body")
                // The file is truncated and rewritten; a failure mid-copy leaves it partly
                // written.
                targetFile.outputStream().use { out -> body.byteStream().copyTo(out) }
            }
            // A positive expected size must match the number of bytes written.
            if (expectedBytes > 0 && targetFile.length() != expectedBytes) {
                throw IOException("Size mismatch: expected $expectedBytes, got ${targetFile.length()}")
            }
        }
    }
}
