/*
 * Stores downloaded media on disk under names hashed from their URLs, within a total and a
 * per-file size limit. fetch returns a non-empty cached file, or else downloads into a .part file
 * under the mutex and keeps it only if it is complete and small enough, then evicts. Each read
 * refreshes the file's modification time, so eviction removes the least recently used files first.
 */
package be.zallelin.kiosk.data

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MediaCache(
    private val directory: File,
    private val downloader: OkHttpMediaDownloader,
    private val maxTotalSize: Long = 300L * 1024L * 1024L,
    private val maxFileSize: Long = 120L * 1024L * 1024L,
    private val now: () -> Long = System::currentTimeMillis,
) {
    private val mutex = Mutex()

    fun cachedFile(url: String?): File? {
        if (url.isNullOrBlank()) return null
        return fileFor(url).takeIf { it.isFile && it.length() > 0L }?.also { it.setLastModified(now()) }
    }

    suspend fun fetch(url: String?, existing: Set<String>): File? {
        if (url.isNullOrBlank()) return null
        cachedFile(url)?.let { return it }
        return mutex.withLock {
            // Checked again under the lock so a caller that waited on the same URL reuses the file
            // just downloaded.
            cachedFile(url)?.let { return@withLock it }
            if (!directory.isDirectory && !directory.mkdirs()) return@withLock null
            val file = fileFor(url)
            val part = File(directory, "${file.name}.part").apply { delete() }
            val ok = try {
                // An empty or oversized result counts as a failure, for example 130 MB against the
                // 120 MB default.
                downloader.download(url, part, 0L).isSuccess && part.isFile && part.length() in 1..maxFileSize
            } catch (e: CancellationException) {
                part.delete()
                throw e
            } catch (e: Exception) {
                false
            }
            if (!ok || !part.renameTo(file)) {
                part.delete()
                return@withLock null
            }
            file.setLastModified(now())
            // Adding url to the kept set stops eviction from deleting the file just fetched.
            evict(existing + url)
            file
        }
    }

    suspend fun trim(urls: Set<String>) = mutex.withLock { evict(urls) }

    fun fileFor(url: String) = File(directory, hashUrl(url))

    // Drops leftover partial downloads, then deletes the oldest files not in [urls] until the cache fits.
    private fun evict(urls: Set<String>) {
        val keep = urls.filter(String::isNotBlank).map(::hashUrl).toSet()
        val files = directory.listFiles()?.filter(File::isFile).orEmpty()
        files.filter { it.name.endsWith(".part") }.forEach { it.delete() }
        var total = files.filterNot { it.name.endsWith(".part") }.sumOf(File::length)
        if (total <= maxTotalSize) return
        for (file in files.filterNot { it.name.endsWith(".part") || it.name in keep }.sortedBy(File::lastModified)) {
            if (total <= maxTotalSize) break
            val size = file.length()
            if (file.delete()) total -= size
        }
    }
}
