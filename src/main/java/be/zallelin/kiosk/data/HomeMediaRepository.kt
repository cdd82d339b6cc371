/*
 * Supplies the home screen's background image, big logo and video from a file cache under
 * filesDir/media. follow runs keepCurrent for each config layout, and collectLatest cancels the
 * previous run when a new layout arrives. keepCurrent publishes what is cached and downloads what
 * is missing with growing delays. It republishes after each successful round, then trims the cache
 * to the layout's URLs. publish decodes bitmaps on the IO dispatcher, reuses ones already shown
 * and writes the result to state.
 */
package be.zallelin.kiosk.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import be.zallelin.kiosk.KioskApp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class HomeMediaRepository(
    app: KioskApp,
    client: OkHttpClient,
    private val scope: CoroutineScope,
) {

    internal val context = app.applicationContext
    private val mediaStore = MediaCache(File(context.filesDir, "media"), OkHttpMediaDownloader(client))

    private val _state = MutableStateFlow(HomeMedia(null, null, null, null))

    /** Writable so the player can drop a video that failed to play (ui/VideoFailedRef). */
    val state: MutableStateFlow<HomeMedia> = _state

    // Video file names that must not be published.
    internal val excludedFileNames = MutableStateFlow<Set<String>>(emptySet())

    /**
     * File name of the image bitmap now in state; publish reuses that bitmap only while the cached
     * file still has this name.
     */
    @Suppress("PropertyName")
    private var currentImageName: String? = null
    /**
     * Holds the big logo's file name, used the same way for the logo bitmap.
     */
    @Suppress("PropertyName")
    private var currentVideoName: String? = null

    /**
     * URLs whose files failed to decode; publish and keepCurrent treat them as absent for this
     * repository's lifetime.
     */
    private val deletedNames = LinkedHashSet<String>()

    /**
     * The name is recorded before the delete so later publish calls and the retry loop skip it; a
     * blank name is recorded but no file is removed.
     */
    internal fun discardFile(fileName: String?) {
        if (fileName == null) return

        synchronized(deletedNames) {
            deletedNames.add(fileName)
        }

        if (fileName.isBlank()) return

        mediaStore.fileFor(fileName).delete()
    }

    fun follow(config: StateFlow<ConfigUpdated?>) {
        scope.launch {
            config.collectLatest { update ->
                update?.config?.layout?.let { keepCurrent(it) }
            }
        }
    }

    suspend fun publish(layout: Layout) {

        val background = layout.background
        // A video background still gets its image loaded, alongside the video file.
        val imageUrl = background.imageUrl?.takeIf { background.type in setOf("image", "video") && it !in deletedNames }

        val bigLogoUrl = layout.bigLogoUrl?.takeIf { it !in deletedNames }

        val imageFile = mediaStore.cachedFile(imageUrl)

        val bigLogoFile = mediaStore.cachedFile(bigLogoUrl)

        val videoFile = if (background.type == "video") {
            mediaStore.cachedFile(background.videoUrl)
                ?.takeUnless { videoFile -> videoFile.name in excludedFileNames.value }
        } else {
            null
        }

        val previous = _state.value

        var image = previous.image.takeIf { imageFile != null && currentImageName == imageFile.name }

        // Samples survive only together with a reused image; a freshly decoded image is published
        // with null samples.
        var samples = if (image != null) previous.imageSamples else null

        var bigLogo = previous.bigLogo.takeIf { bigLogoFile != null && currentVideoName == bigLogoFile.name }

        withContext(Dispatchers.IO) {
            // Decode only what is not already shown; files that fail to decode are discarded.
            val metrics = context.resources.displayMetrics
            val maxSide = maxOf(metrics.widthPixels, metrics.heightPixels)
            if (image == null && imageFile != null) {
                image = decodeSampled(imageFile, maxSide)
                if (image == null) discardFile(imageUrl)
            }
            if (bigLogo == null && bigLogoFile != null) {
                bigLogo = decodeSampled(bigLogoFile, maxSide)
                if (bigLogo == null) discardFile(bigLogoUrl)
            }
        }

        // Names are cleared when decoding failed, so the next publish never matches a name whose
        // bitmap is missing.
        currentImageName = imageFile?.name.takeIf { image != null }
        currentVideoName = bigLogoFile?.name.takeIf { bigLogo != null }

        _state.value = HomeMedia(image, samples, bigLogo, videoFile)

    }

    // Decodes with the largest power-of-two sample size that keeps the longer side at or above targetSize.
    internal fun decodeSampled(file: File, targetSize: Int): Bitmap? {
        try {
            val bounds = BitmapFactory.Options()
            var sampleSize = 1
            bounds.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                val options = BitmapFactory.Options()
                // Example: a longer side of 4000 with target 1080 stops at sample size 2, since
                // 4000/4 = 1000 falls below 1080.
                while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= targetSize) {
                    sampleSize *= 2
                }
                options.inSampleSize = sampleSize
                return BitmapFactory.decodeFile(file.absolutePath, options)
            }
        } catch (e: OutOfMemoryError) {
        } catch (e: RuntimeException) {
        }
        // Unreadable bounds, out-of-memory and runtime decode errors all end here with null.
        return null
    }

    internal suspend fun keepCurrent(layout: Layout) {

        val background = layout.background
        val remotes = ArrayList<String>()
        background.imageUrl?.takeIf { background.type in setOf("image", "video") && it.isNotBlank() }
            ?.let(remotes::add)

        layout.bigLogoUrl?.takeIf { it.isNotBlank() }?.let(remotes::add)
        if (background.type == "video") {
            background.videoUrl?.takeIf { it.isNotBlank() }?.let(remotes::add)
        }

        val all = remotes.toSet()
        // Discarded URLs never count as missing, so they cannot keep the loop running.
        val isMissing = { url: String -> url !in deletedNames && mediaStore.cachedFile(url) == null }

        // Cached files are shown before any download starts.
        publish(layout)
        var attempt = 0
        // Fetch every missing file, republish on success, and retry with growing delays until nothing is missing.
        while (true) {
            // Each missing URL is tried once per round; found is true if any fetch returned a
            // file.
            val found = remotes.filter(isMissing).count { url -> mediaStore.fetch(url, all) != null } > 0
            if (found) publish(layout)

            if (remotes.none(isMissing)) break

            // Waits 20 s, 60 s, 180 s, then 600 s for every later round.
            delay(retryDelaysMs[minOf(attempt, retryDelaysMs.lastIndex)])
            attempt++
        }

        // Reached only when nothing is missing; a run cancelled by collectLatest skips the trim.
        mediaStore.trim(all)
    }

    private val retryDelaysMs = listOf(20_000L, 60_000L, 180_000L, 600_000L)
}
