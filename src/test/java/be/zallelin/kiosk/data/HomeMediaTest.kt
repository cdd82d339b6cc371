/*
 * Drives the home media loader and LogoCache against a local HTTP server and against files in the
 * app's directories. The first test pushes a config with an image background and a big logo into
 * the session's config updates. It then waits until both bitmaps decode, and checks that each URL
 * was requested once and written under filesDir/media. The second test seeds cacheDir/logo with
 * files named by hashUrl. It checks that an HTTPS logo is served from disk, while a plain-HTTP one
 * yields no logo.
 */
package be.zallelin.kiosk.data

import android.graphics.Bitmap
import android.os.Looper
import be.zallelin.kiosk.KioskApp
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen's media (background image, big logo) and the company logo, fetched and cached on disk. */
@RunWith(RobolectricTestRunner::class)
class HomeMediaTest {
    private val app = RuntimeEnvironment.getApplication() as KioskApp

    private fun png(width: Int, height: Int): ByteArray =
        ByteArrayOutputStream().also { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            .toByteArray()

    /**
     * Polls up to 200 times. Each round idles the main looper by 50 ms and sleeps 10 ms of real
     * time so IO threads can progress, and there is one final check after the loop.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(200) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return done()
    }

    @Test
    fun layoutMediaAreDownloadedCachedAndShown() {
        val requests = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            synchronized(requests) { requests += exchange.requestURI.path }
            val bytes = png(64, 32)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val layout = Layout(background = LayoutBackground("image", "$base/bg.png"), bigLogoUrl = "$base/logo.png")
            val container = app.container
            // Publishing this ConfigUpdated with ETag e1 is the only thing the test does to make
            // the media load.
            container.sessionManager.configUpdates.value = ConfigUpdated(DemoBackend.defaultConfig.copy(layout = layout), "e1")

            assertTrue(waitFor { container.homeMedia.state.value.let { it.image != null && it.bigLogo != null } })
            assertEquals(64, container.homeMedia.state.value.image!!.width)
            assertEquals(2, File(app.filesDir, "media").listFiles()!!.count { it.length() > 0 })
            // The list is sorted because the two downloads may arrive in either order.
            assertEquals(listOf("/bg.png", "/logo.png"), synchronized(requests) { requests.sorted() })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun companyLogoComesFromTheDiskCacheAndOnlyOverHttps() {
        // The scope is cancelled in finally so that work the cache launched in it stops with the
        // test.
        val scope = CoroutineScope(Dispatchers.IO)
        try {
            val cache = LogoCache(app, OkHttpClient(), scope)
            // Already cached: shown without a request (the host does not exist).
            val url = "https://logo.invalid/logo.png"
            File(app.cacheDir, "logo/${hashUrl(url)}.img").writeBytes(png(200, 100))
            val config = MutableStateFlow(DemoBackend.defaultConfig.copy(branding = Branding(logoUrl = url)))
            cache.follow(config)
            assertTrue(waitFor { cache.logo.value != null })
            assertEquals(200, cache.logo.value!!.width)

            // A plain-HTTP logo URL is refused, even when its file is on disk, so no logo is shown.
            val plain = "http://127.0.0.1:1/logo.png"
            File(app.cacheDir, "logo/${hashUrl(plain)}.img").writeBytes(png(200, 100))
            config.value = config.value.copy(branding = Branding(logoUrl = plain))
            assertTrue(waitFor { cache.logo.value == null })
        } finally {
            scope.cancel()
        }
    }
}
