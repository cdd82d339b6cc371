package be.zallelin.kiosk.data

import android.graphics.Bitmap
import android.util.DisplayMetrics
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Decode the slide image and the logo to in-memory [Bitmap]s, plus an 8×8 opaque ARGB
 * fingerprint of the image ([samples]). Best-effort: a file that fails to decode is left null
 * and its URL is discarded.
 */
private suspend fun HomeMediaRepository.publishImages(
    image: Ref.ObjectRef<Bitmap?>,
    imageFile: File?,
    samples: Ref.ObjectRef<List<Int>?>,
    imageUrl: String,
    logo: Ref.ObjectRef<Bitmap?>,
    logoFile: File?,
    logoUrl: String,
) {
    // An image already decoded is kept, and its file is not decoded again.
    if (image.element == null) {
        imageFile?.let {
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            // The limit is the longest screen side clamped to 480–2560, so 1080×1920 gives 1920.
            image.element = decodeSampled(
                it,
                maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels).coerceIn(480, 2560),
            )
            // Downscale to an 8×8 ARGB grid.
            samples.element = image.element?.let { b ->
                try {
                    val tiny = Bitmap.createScaledBitmap(b, 8, 8, true)
                    val px = IntArray(64).also { tiny.getPixels(it, 0, 8, 0, 0, 8, 8) }
                    // The scaled result may be the source itself, and recycling it would free the
                    // slide image.
                    if (tiny != b) tiny.recycle()
                    px.map { v -> v or 0xFF000000.toInt() } // force opaque
                } catch (e: RuntimeException) {
                    // A sampling failure keeps the image and leaves only samples null.
                    null
                }
            }
            // Decoding failed: discard the file for this URL.
            if (image.element == null) discardFile(imageUrl)
        }
    }
    if (logo.element == null) {
        logoFile?.let {
            logo.element = decodeSampled(it, 1024)
            if (logo.element == null) discardFile(logoUrl) // decoding failed: discard
        }
    }
}
