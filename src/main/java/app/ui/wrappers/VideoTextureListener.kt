/*
 * Plays a file through MediaPlayer onto a TextureView's surface. When the surface appears, it
 * builds a muted, looping player and prepares it asynchronously. Once the player is prepared, it
 * sizes the picture and starts or pauses it according to playing. The player and surface are
 * released when the surface is destroyed or when finish runs. finish runs once, on any player
 * error or failed call, and reports through onFinished.
 */
package app.ui.wrappers

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import java.io.File

class VideoTextureListener(
    private val file: File,
    private val textureView: TextureView,
    private val onFinished: () -> Unit,
) : TextureView.SurfaceTextureListener {

    private var player: MediaPlayer? = null
    private var surface: Surface? = null
    /**
     * Latches after a failure so that a later surface never builds a new player.
     */
    private var finished = false
    /**
     * Gates start, pause and video-size reads, which are only called once preparation has
     * completed.
     */
    private var prepared = false
    var playing = true

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        if (finished) return

        try {
            // The surface and player are stored as soon as they are created, so a throw part-way
            // through still lets finish release them.
            val newSurface = Surface(surfaceTexture).also { surface = it }
            val newPlayer = MediaPlayer().also { player = it }.apply {
                setDataSource(file.absolutePath)
                setSurface(newSurface)
                isLooping = true
                setVolume(0f, 0f)
                setOnVideoSizeChangedListener { _, videoWidth, videoHeight ->
                    updateTransform(videoWidth, videoHeight)
                }
                setOnPreparedListener {
                    prepared = true
                    updateTransform(it.videoWidth, it.videoHeight)
                    syncPlayback()
                }
                // Returning true tells MediaPlayer that the error was handled here.
                setOnErrorListener { _, _, _ ->
                    finish()
                    true
                }
            }

            // Returns at once; playback begins later from the prepared listener.
            newPlayer.prepareAsync()
            player = newPlayer
        } catch (_: Exception) {
            finish()
        }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        player?.let { currentPlayer ->
            if (prepared) {
                runCatching { updateTransform(currentPlayer.videoWidth, currentPlayer.videoHeight) }
            }
        }
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        release()
        // Returning true lets the TextureView release the SurfaceTexture right away.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit

    fun finish() {
        // Makes repeated errors or failed calls report onFinished at most once.
        if (finished) return
        finished = true
        release()
        onFinished.invoke()
    }

    fun syncPlayback() {
        val currentPlayer = player
        if (currentPlayer == null || !prepared) return
        runCatching {
            if (playing && !currentPlayer.isPlaying) {
                currentPlayer.start()
            } else if (!playing && currentPlayer.isPlaying) {
                currentPlayer.pause()
            }
        }.onFailure { finish() }
    }

    // Scales the video so that it covers the whole view, centered, cropping what overflows.
    fun updateTransform(videoWidth: Int, videoHeight: Int) {
        val viewWidth = textureView.width.toFloat()
        val viewHeight = textureView.height.toFloat()
        if (viewWidth <= 0f || viewHeight <= 0f || videoWidth <= 0 || videoHeight <= 0) return

        // Example: for a 1080x1920 view and a 1920x1080 video, scale is max(0.5625, 1.778) =
        // 1.778. The x factor is about 3.16 and the y factor is 1.0, so the height fills the view
        // and the width overflows, cropped evenly around the center.
        val scale = maxOf(viewWidth / videoWidth, viewHeight / videoHeight)
        textureView.setTransform(
            Matrix().apply {
                setScale(
                    videoWidth * scale / viewWidth,
                    videoHeight * scale / viewHeight,
                    viewWidth / 2f,
                    viewHeight / 2f,
                )
            },
        )
    }

    fun release() {
        // Cleared first so that syncPlayback and size changes stop touching the released player.
        prepared = false
        runCatching { player?.release() }
        player = null
        runCatching { surface?.release() }
        surface = null
    }
}
