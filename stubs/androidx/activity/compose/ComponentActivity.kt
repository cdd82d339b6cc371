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
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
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
        scene.render(timeMillis * 1_000_000).use { image ->
            val data = image.encodeToData(EncodedImageFormat.PNG) ?: error("PNG encoding failed")
            file.parentFile?.mkdirs()
            file.writeBytes(data.bytes)
        }
    }

    /** Lays out the frame after [advanceMillis] without keeping the picture. */
    fun advance(advanceMillis: Long) {
        timeMillis += advanceMillis
        scene.render(timeMillis * 1_000_000).close()
    }

    /**
     * Presses at [x], [y] (pixels from the top left) and releases after [holdMillis]; the hold
     * passes in real time too, as gesture timeouts (a long press) run on the real clock.
     */
    fun tap(x: Float, y: Float, holdMillis: Long = 50) {
        val position = Offset(x, y)
        scene.sendPointerEvent(PointerEventType.Press, position)
        Thread.sleep(holdMillis)
        advance(holdMillis)
        scene.sendPointerEvent(PointerEventType.Release, position)
        advance(16)
    }

    /**
     * Drags a finger from [x], [y] up by [dy] pixels (down when negative), as a touch scrolls a
     * list; the finger rests before it lifts, so the list doesn't fling on.
     */
    fun drag(x: Float, y: Float, dy: Float) {
        scene.sendPointerEvent(PointerEventType.Press, Offset(x, y), type = PointerType.Touch)
        for (i in 1..10) {
            scene.sendPointerEvent(PointerEventType.Move, Offset(x, y - dy * i / 10), type = PointerType.Touch)
            advance(16)
        }
        Thread.sleep(100)
        scene.sendPointerEvent(PointerEventType.Release, Offset(x, y - dy), type = PointerType.Touch)
        advance(16)
    }

    /**
     * Taps (for [holdMillis]) the centre of the node whose text or content description equals
     * [text] (or, failing that, contains it, ignoring case), taking one whose tap lands on a
     * clickable node (the node itself or an ancestor with an on-click action, not covered by a
     * later-drawn one such as a dialog's backdrop; the smallest, so a button before a backdrop
     * around it) over an echo or description. Returns false when no such node is on screen (a node
     * scrolled out of its column is clipped to nothing).
     */
    fun tapText(text: String, holdMillis: Long = 50): Boolean {
        val shown = nodes().filter { !it.boundsInRoot.isEmpty }
        val clickables = shown.filter { SemanticsActions.OnClick in it.config }
        fun target(node: SemanticsNode) = clickables.lastOrNull { node.boundsInRoot.center in it.boundsInRoot }
            ?.takeIf { hit -> generateSequence(node) { it.parent }.any { it.id == hit.id } }
        val exact = shown.filter { label(it).any { l -> l == text } }
        val partial = shown.filter { label(it).any { l -> l.contains(text, ignoreCase = true) } }
        val node = listOf(exact, partial).firstNotNullOfOrNull { found ->
            found.filter { target(it) != null }.minByOrNull { target(it)!!.boundsInRoot.size.run { width * height } }
        } ?: (exact + partial).firstOrNull() ?: return false
        val center = node.boundsInRoot.center
        tap(center.x, center.y, holdMillis)
        return true
    }

    /** Whether a node on screen is labelled [text] (ignoring case), such as a key of a keyboard's shown page. */
    fun shows(text: String): Boolean =
        nodes().any { !it.boundsInRoot.isEmpty && label(it).any { l -> l.equals(text, ignoreCase = true) } }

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
