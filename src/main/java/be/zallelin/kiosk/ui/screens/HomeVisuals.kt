package be.zallelin.kiosk.ui.screens

import androidx.compose.ui.graphics.ImageBitmap
import java.io.File

/**
 * The home screen's visuals, passed to the screen as one bundle: the [image] with its
 * [imageSamples], the [bigLogo], the [video] and the [onVideoFailed] hook called when the
 * video can't be played.
 */
internal data class HomeVisuals(
    val image: ImageBitmap?,
    val imageSamples: List<*>?,
    val bigLogo: ImageBitmap?,
    val video: File?,
    val onVideoFailed: (File) -> Unit,
)
