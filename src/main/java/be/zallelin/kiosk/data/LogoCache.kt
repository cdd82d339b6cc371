package be.zallelin.kiosk.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import be.zallelin.kiosk.KioskApp
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * 2 * 1024 * 1024 = 2,097,152 bytes.
 */
private const val MAX_LOGO_BYTES = 2 * 1024 * 1024

/** Caches the company logo on disk: downloaded once per logo URL, re-loaded only when the config's
 *  logo URL changes, and decoded from the cached file. Missing/undecodable logo simply yields null. */
class LogoCache(
    private val client: OkHttpClient,
    private val directory: File,
    private val scope: CoroutineScope? = null,
) {
    /** Keeps the logo under cacheDir/logo and loads it in [scope]. */
    constructor(app: KioskApp, client: OkHttpClient, scope: CoroutineScope) :
        this(client, File(app.applicationContext.cacheDir, "logo").apply { mkdirs() }, scope)

    val logo = MutableStateFlow<Bitmap?>(null)
    val mutableState: MutableStateFlow<Bitmap?> get() = logo
    val stateFlow: StateFlow<Bitmap?> = logo.asStateFlow()

    fun follow(scope: CoroutineScope, config: StateFlow<KioskConfig>) {
        // react by itself whenever the config's logo URL changes
        scope.launch {
            // A repeated URL does not reload; a null or blank URL clears the logo.
            config.map { it.branding.logoUrl }.distinctUntilChanged().collect(LogoLoadCollector(this@LogoCache))
        }
    }

    /** Follows [config] in the scope given at construction; reloads on each config emission. */
    fun follow(config: StateFlow<KioskConfig>) {
        // Collects for as long as scope lives.
        scope!!.launch { config.collect(LogoMapCollector(LogoLoadCollector(this@LogoCache))) }
    }

    internal suspend fun load(url: String): Bitmap? = withContext(kioskIoDispatcher) {
        // hostile logo URL values are rejected here, before any I/O: HTTPS-only.
        val httpsUrl = url.toHttpUrlOrNull()
        if (httpsUrl == null || !httpsUrl.isHttps) return@withContext null
        // cache file is named after the SHA-1 of the URL
        val name = hashUrl(url)
        // SHA-1 gives 20 bytes, so the name is always 40 hex characters plus ".img".
        val file = File(directory, "$name.img")
        try {
            // A file already on disk is reused with no network request.
            if (!file.exists()) {
                client.newCall(Request.Builder().url(httpsUrl).build()).execute().use { response ->
                    if (!response.isSuccessful) return@withContext null
                    val body = response.body ?: return@withContext null
                    // streamed into memory with hard cap (no unbounded buffering)
                    val buf = ByteArrayOutputStream(); val tmp = ByteArray(16 * 1024)
                    body.byteStream().use { s ->
                        while (buf.size() < MAX_LOGO_BYTES + 1) {
                            // Each read is capped so at most MAX_LOGO_BYTES + 1 bytes are ever
                            // buffered; that one extra byte is what tells an oversize body apart
                            // from one exactly at the limit.
                            val n = s.read(tmp, 0, minOf(tmp.size, MAX_LOGO_BYTES + 1 - buf.size()))
                            if (n < 0) break; buf.write(tmp, 0, n)
                        }
                    }
                    val bytes = buf.toByteArray()
                    if (bytes.size > MAX_LOGO_BYTES) return@withContext null // oversize logo → no logo
                    file.outputStream().use { it.write(bytes) } // only fully-read, capped files are cached
                }
            }
            // an undecodable cached file is dropped
            decodeScaled(this@LogoCache, file) ?: run { file.delete(); null }
        } catch (e: Exception) {
            // Any failure, including network or disk errors, yields no logo.
            null
        }
    }

    companion object {
        /** Decodes [file] sampled down to at most 1024 x 512. */
        fun decodeScaled(cache: LogoCache, file: File): Bitmap? =
            BitmapFactory.Options()
                .apply { inJustDecodeBounds = true }
                .also { BitmapFactory.decodeFile(file.absolutePath, it) }
                .takeIf { it.outWidth > 0 && it.outHeight > 0 }
                ?.let { var s = 1; while (it.outWidth / s > 1024 || it.outHeight / s > 512) s *= 2; file.absolutePath to s }
                ?.let { (p, s) -> BitmapFactory.Options().apply { inSampleSize = s }.let { BitmapFactory.decodeFile(p, it) } }
    }
}
