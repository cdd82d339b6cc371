package be.zallelin.kiosk.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import be.zallelin.kiosk.KioskApp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

internal class LogoCache(
    app: KioskApp,
    private val client: OkHttpClient,
    private val scope: CoroutineScope,
) {
    private val directory = File(app.applicationContext.cacheDir, "logo").apply { mkdirs() }
    val mutableState = MutableStateFlow<Bitmap?>(null)
    val stateFlow: StateFlow<Bitmap?> = mutableState.asStateFlow()

    fun follow(config: StateFlow<KioskConfig>) {
        // Collects for as long as scope lives, reloading the logo on each config emission.
        scope.launch { config.collect(LogoMapCollector(LogoLoadCollector(this@LogoCache))) }
    }

    // Downloads the logo into the cache directory when missing, then decodes a scaled-down copy.
    suspend fun load(url: String): Bitmap? = withContext(Dispatchers.IO) {
        // Any failure yields null, which then clears the displayed logo.
        runCatching {
            val file = File(directory, hashUrl(url))
            // A file already cached under this URL's hash is reused and never downloaded again.
            if (!file.isFile) {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    // On a failed response nothing is written, so decodeScaled finds no file and
                    // returns null.
                    if (response.isSuccessful && body != null) {
                        // Writing to .part and then renaming means a partial download never sits
                        // under the final name.
                        val part = File(directory, "${file.name}.part")
                        part.outputStream().use { body.byteStream().copyTo(it) }
                        part.renameTo(file)
                    }
                }
            }
            decodeScaled(this@LogoCache, file)
        }.getOrNull()
    }

    companion object {
        fun decodeScaled(cache: LogoCache, file: File): Bitmap? =
            BitmapFactory.Options()
                .apply { inJustDecodeBounds = true }
                .also { BitmapFactory.decodeFile(file.absolutePath, it) }
                .takeIf { it.outWidth > 0 && it.outHeight > 0 }
                ?.let { var s = 1; while (it.outWidth / s > 1024 || it.outHeight / s > 512) s *= 2; file.absolutePath to s }
                ?.let { (p, s) -> BitmapFactory.Options().apply { inSampleSize = s }.let { BitmapFactory.decodeFile(p, it) } }
    }
}
