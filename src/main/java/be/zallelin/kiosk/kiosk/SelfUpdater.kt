/*
 * Self-updates the app through a chain of checks where the first one to fail ends the attempt with
 * an Outcome. It rejects low version codes, then a bad URL, then non-HTTPS, then a malformed
 * digest. Next it downloads the APK while hashing it, compares the digest and checks the package
 * name and version. Only then does it stream the file into a PackageInstaller session, whose
 * status is later broadcast to InstallResultReceiver.
 */
package be.zallelin.kiosk.kiosk

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build

import be.zallelin.kiosk.data.UpdateInfo

import java.io.File
import java.io.IOException
import java.security.MessageDigest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Installs a self-update: downloads the APK to the app's cache, verifies its SHA-256 matches
 * the expected digest, sanity-checks the APK's package/versionCode via PackageManager, then
 * installs it.
 */
class SelfUpdater(private val context: Context, private val httpClient: OkHttpClient) {
    /**
     * Runs on the IO dispatcher because the download and file copies block. Any IOException,
     * SecurityException or IllegalStateException becomes a Failed outcome.
     */
    suspend fun install(update: UpdateInfo): Outcome = withContext(Dispatchers.IO) {
        // Skip versions that are not newer than this build (5).
        if (update.versionCode <= 5) return@withContext Outcome.UpdateSkipped

        val url = update.url.toHttpUrlOrNull() ?: return@withContext Outcome.Failed("bad_url")
        if (!url.isHttps) return@withContext Outcome.Failed("not_https")
        // Trimming and lowercasing let a padded or uppercase digest still compare equal to the
        // lowercase hex from downloadAndDigest.
        val expected = update.sha256.trim().lowercase()
        if (!sha256Regex.matches(expected)) return@withContext Outcome.Failed("bad_sha256")

        // Named by version, so versionCode 7 becomes update-7.apk in the cache. The finally block
        // deletes it on every path, after installApk has already copied its bytes into the
        // session.
        val apk = File(context.cacheDir, "update-${update.versionCode}.apk")
        try {
            val actual = downloadAndDigest(url.toString(), apk)
                ?: return@withContext Outcome.Failed("download")
            if (actual != expected) return@withContext Outcome.Failed("sha256_mismatch")

            // A file that cannot be parsed as an archive yields null here.
            val info = context.packageManager.getPackageArchiveInfo(apk.absolutePath, 0)
                ?: return@withContext Outcome.Failed("not_an_apk")
            if (info.packageName != context.packageName) return@withContext Outcome.Failed("wrong_package")
            // longVersionCode exists only from API 28, so older devices widen the int versionCode.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
                              else @Suppress("DEPRECATION") info.versionCode.toLong()
            // The downloaded APK itself must also be newer than this build.
            if (versionCode <= 5L) return@withContext Outcome.UpdateSkipped

            installApk(apk)
            // commit is asynchronous, so success here means the session was committed, not that
            // the install finished.
            Outcome.UpdateSuccess
        } catch (e: IOException) { Outcome.Failed("io") }
        catch (e: SecurityException) { Outcome.Failed("not_allowed") }
        catch (e: IllegalStateException) { Outcome.Failed("installer") }
        finally { apk.delete() }
    }

    /**
     * Downloads [url] into [target] and returns the lowercase hex SHA-256 of what was written, or
     * null when the server does not answer with a success status.
     */
    internal fun downloadAndDigest(url: String, target: File): String? {
        // The blocking execute is acceptable because install calls this on Dispatchers.IO, and use
        // closes the response on every exit.
        httpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            if (!response.isSuccessful) return null
            val digest = MessageDigest.getInstance("SHA-256")
            response.body!!.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    // Each chunk of up to 64 KiB is hashed and written in the same pass, so the
                    // digest describes exactly the bytes on disk.
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        digest.update(buffer, 0, read)
                        output.write(buffer, 0, read)
                    }
                }
            }
            // Each of the 32 digest bytes becomes two lowercase hex digits, and a negative byte
            // such as -1 gives ff. The 64-character result matches sha256Regex.
            return digest.digest().joinToString("") { "%02x".format(it) }
        }
    }

    /** Hands [apk] to the package installer; the result arrives at [InstallResultReceiver]. */
    private fun installApk(apk: File) {
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setAppPackageName(context.packageName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PlatformCompat.requireNoUserAction(params)
        val sessionId = installer.createSession(params)
        installer.openSession(sessionId).use { session ->
            session.openWrite("update.apk", 0, apk.length()).use { out ->
                apk.inputStream().use { it.copyTo(out) }
                // Flushes the written bytes to the session before the stream closes and the
                // session is committed.
                session.fsync(out)
            }
            // Limiting the broadcast to this package sends it only to this app, carrying the
            // action that InstallResultReceiver checks.
            val result = Intent("be.zallelin.kiosk.action.INSTALL_RESULT").setPackage(context.packageName)
            // Using sessionId as the request code keeps each session's PendingIntent distinct.
            // FLAG_MUTABLE lets the installer add the EXTRA_STATUS that the receiver reads.
            val pending = PendingIntent.getBroadcast(
                context, sessionId, result, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
            )
            session.commit(pending.intentSender)
        }
    }

    /** What an install attempt came to. */
    sealed class Outcome {
        object UpdateSuccess : Outcome()
        object UpdateSkipped : Outcome()
        data class Failed(val reason: String) : Outcome()
    }

    private companion object {
        /**
         * Anchored pattern requiring exactly 64 lowercase hex characters.
         */
        val sha256Regex = Regex("^[0-9a-f]{64}$")
    }
}
