/*
 * Checks SelfUpdater's refusals, its digest and APK checks, and its hand-off to the package
 * installer. An OkHttp interceptor answers every request in-process with the same fake bytes and
 * counts each request. Tests use that count to show which checks run before any download, and
 * Robolectric's package manager shadow lets the last test produce a valid APK.
 */
package be.zallelin.kiosk.kiosk

import android.content.Context
import android.content.pm.PackageInfo
import be.zallelin.kiosk.data.UpdateInfo
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SelfUpdaterTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val apk = "not really an apk".toByteArray()
    /**
     * The expected digest is lowercase hex with two digits per byte, 64 characters in all.
     */
    private val sha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
    /**
     * Counts requests that reached the interceptor, so tests can prove a check happened before any
     * download.
     */
    private var requests = 0

    // Answers every request in-process, so no network is used.
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        requests++
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(apk.toResponseBody()).build()
    }.build()

    /**
     * The default version code is 6, and install is wrapped in runBlocking because it suspends.
     */
    private fun install(versionCode: Int = 6, url: String = "https://updates.test/app.apk", sha256: String = sha) =
        runBlocking { SelfUpdater(context, client).install(UpdateInfo(versionCode, "", url, sha256)) }

    @Test
    fun refusesBeforeDownloading() {
        // With version code 5 the update is skipped rather than attempted. An http URL fails with
        // not_https, and "abc", which is not a 64-character digest, fails with bad_sha256. None of
        // these three reaches the client.
        assertEquals(SelfUpdater.Outcome.UpdateSkipped, install(versionCode = 5))
        assertEquals(SelfUpdater.Outcome.Failed("not_https"), install(url = "http://updates.test/app.apk"))
        assertEquals(SelfUpdater.Outcome.Failed("bad_sha256"), install(sha256 = "abc"))
        assertEquals(0, requests)
    }

    @Test
    fun checksTheDownloadedBytes() {
        // A well-formed digest that differs from the downloaded bytes fails with sha256_mismatch
        // after the download has happened.
        assertEquals(SelfUpdater.Outcome.Failed("sha256_mismatch"), install(sha256 = "0".repeat(64)))
        // The digest matches (upper case is accepted), but the file is no APK.
        assertEquals(SelfUpdater.Outcome.Failed("not_an_apk"), install(sha256 = sha.uppercase()))
        // Both digest cases downloaded the file once each, giving two requests.
        assertEquals(2, requests)
        // The downloaded file never stays behind.
        assertTrue(context.cacheDir.listFiles().orEmpty().none { it.name.startsWith("update-") })
    }

    @Test
    fun checkedApkGoesToThePackageInstaller() {
        // The updater's cache file for version 6 is registered with the package manager shadow as
        // the app's own package at version 6, so the archive check passes.
        val apkPath = File(context.cacheDir, "update-6.apk").absolutePath
        shadowOf(context.packageManager).setPackageArchiveInfo(
            apkPath,
            PackageInfo().apply { packageName = context.packageName; longVersionCode = 6 },
        )
        assertEquals(SelfUpdater.Outcome.UpdateSuccess, install())
        // Exactly one installer session must exist, and it must belong to the app's own package.
        val session = context.packageManager.packageInstaller.allSessions.single()
        assertEquals(context.packageName, session.appPackageName)
    }
}
