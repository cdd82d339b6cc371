// Stand-in for androidx.activity.compose.setContent (activity-compose, Android only): runs the
// activity's composition in Compose's offscreen ImageComposeScene at the activity window's size,
// so a launcher can draw the screen to PNG and tap it by position or by text.
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.EncodedImageFormat
import java.io.File
import java.util.WeakHashMap

private val scenes = WeakHashMap<Activity, ActivityScene>()

/** Composes [content] into this activity's scene; a second call replaces the content. */
fun Activity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val activity = this
    val body: @Composable () -> Unit = { CompositionLocalProvider(LocalContext provides activity) { content() } }
    val existing = scenes[this]
    if (existing != null) {
        existing.scene.setContent(body)
        return
    }
    val metrics = resources.displayMetrics
    val scene = ImageComposeScene(
        metrics.widthPixels,
        metrics.heightPixels,
        Density(metrics.density, resources.configuration.fontScale),
        Dispatchers.Unconfined,
        body,
    )
    scenes[this] = ActivityScene(scene)
}

/** The scene [setContent] made for this activity, or null before the activity set its content. */
val Activity.composeScene: ActivityScene?
    get() = scenes[this]

/**
 * An activity's offscreen screen. Time moves only when the launcher renders: each [render] draws
 * the frame at [timeMillis], running due recompositions, effects and animations first.
 */
@OptIn(ExperimentalComposeUiApi::class)
class ActivityScene(val scene: ImageComposeScene) {
    var timeMillis: Long = 0
        private set

    /** Draws the frame after [advanceMillis] and writes it as PNG to [file]. */
    fun render(file: File, advanceMillis: Long = 16) {
        timeMillis += advanceMillis
        val image = scene.render(timeMillis * 1_000_000)
        val data = image.encodeToData(EncodedImageFormat.PNG) ?: error("PNG encoding failed")
        file.parentFile?.mkdirs()
        file.writeBytes(data.bytes)
    }

    /** Lays out the frame after [advanceMillis] without keeping the picture. */
    fun advance(advanceMillis: Long) {
        timeMillis += advanceMillis
        scene.render(timeMillis * 1_000_000)
    }

    /** Presses and releases at [x], [y] (pixels from the top left). */
    fun tap(x: Float, y: Float) {
        val position = Offset(x, y)
        scene.sendPointerEvent(PointerEventType.Press, position)
        advance(50)
        scene.sendPointerEvent(PointerEventType.Release, position)
        advance(16)
    }

    /**
     * Taps the centre of the first node whose text or content description equals [text] (or,
     * failing that, contains it, ignoring case). Returns false when no such node is on screen.
     */
    fun tapText(text: String): Boolean {
        val nodes = nodes()
        val node = nodes.firstOrNull { label(it).any { l -> l == text } }
            ?: nodes.firstOrNull { label(it).any { l -> l.contains(text, ignoreCase = true) } }
            ?: return false
        val center = node.boundsInRoot.center
        tap(center.x, center.y)
        return true
    }

    /** The texts on screen, top to bottom. */
    fun texts(): List<String> =
        nodes().sortedBy { it.boundsInRoot.top }.flatMap { label(it) }.distinct()

    private fun nodes(): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach { walk(it) }
        }
        scene.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return all
    }

    private fun label(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}
