/*
 * Immutable holder of optional bitmaps, a bitmap list and a video file.
 */
package be.zallelin.kiosk.data

import android.graphics.Bitmap
import java.io.File

data class HomeMedia(
    val image: Bitmap?,
    val imageSamples: List<Bitmap?>?,
    val bigLogo: Bitmap?,
    val video: File?,
)
