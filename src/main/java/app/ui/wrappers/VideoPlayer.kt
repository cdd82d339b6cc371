/*
 * Shows a video file inside a Compose layout by hosting a TextureView whose surface listener
 * drives the playback. The listener is built in the view factory and kept in a one-slot array
 * remembered per file, so both the view's release callback and the lifecycle observer can reach
 * it. The observer turns playback on or off as the hosting screen moves in and out of the resumed
 * state. Any failure is reported through onFailed with the file.
 */
package app.ui.wrappers

import android.view.TextureView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File

@Composable
fun showVideo(file: File, modifier: Modifier, onFailed: (File) -> Unit) {
    val context = LocalContext.current
    // Lets the listener, which is created once per view, call the newest onFailed from later
    // recompositions rather than the one captured at creation.
    val onFailedState = rememberUpdatedState(onFailed)
    val listenerHolder = remember(file) { arrayOfNulls<VideoTextureListener>(1) }

    // Keying on the file throws away the old view when the file changes, so onRelease frees the
    // old listener and the factory builds a new one.
    key(file) {
    AndroidView(
        factory = { viewContext ->
            TextureView(viewContext).also { textureView ->
                val listener = VideoTextureListener(
                    file = file,
                    textureView = textureView,
                    onFinished = { onFailedState.value.invoke(file) },
                )
                listenerHolder[0] = listener
                textureView.surfaceTextureListener = listener
            }
        },
        modifier = modifier,
        onRelease = { _: TextureView ->
            listenerHolder[0]?.release()
        },
    )
    }

    DisposableEffect(file) {
        // Plays the video only while the hosting screen is resumed.
        val lifecycle = (context as? LifecycleOwner)?.lifecycle
        // ON_RESUME targets RESUMED and sets playing to true, while ON_PAUSE targets STARTED and
        // sets it to false.
        val observer = LifecycleEventObserver { _, event ->
            listenerHolder[0]?.let { listener ->
                listener.playing = event.targetState.isAtLeast(Lifecycle.State.RESUMED)
                listener.syncPlayback()
            }
        }
        // When the context is not a LifecycleOwner, no observer is added and the listener keeps
        // its default of playing.
        lifecycle?.addObserver(observer)
        onDispose {
            lifecycle?.removeObserver(observer)
        }
    }
}
