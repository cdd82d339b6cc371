/*
 * Scrolls a column so that the active passenger field and its margin fit in the viewport, using
 * each field's pixel span.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.withFrameNanos
import be.zallelin.kiosk.data.PassengerField
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scrollToActiveField(active: PassengerField?, spans: Map<PassengerField, IntRange>, margin: Int, scroll: ScrollState, reduceMotion: Boolean) {
    if (active == null) {
        return
    }
    // wait for the next frame
    withFrameNanos { }
    val phCandidateY = spans.get(active)
    if (phCandidateY == null) {
        return
    }
    val itemFirst = phCandidateY.first
    val itemLast = phCandidateY.last
    val extra = margin * 2
    // The bottom edge adds twice the margin below the field's last pixel.
    val itemBottomEdge = itemLast + extra
    // the field is already fully visible
    if (itemFirst >= scroll.value && itemBottomEdge <= scroll.viewportSize + scroll.value) {
        return
    }
    // A field cut off at the top is aligned to the viewport top. Otherwise the target is
    // min(first, bottom - viewport): span 900..1000 with margin 20 and viewport 600 gives 440.
    val clampedAbove = if (itemFirst < scroll.value) itemFirst else itemFirst.coerceAtMost(itemBottomEdge - scroll.viewportSize)
    // The target is kept within 0..maxValue, so a field near either end does not ask for an
    // impossible offset.
    val value = clampedAbove.coerceIn(0, scroll.maxValue)
    // With reduceMotion the offset jumps at once; otherwise a default spring animates the same
    // delta.
    if (reduceMotion) {
        scroll.scrollBy((value - scroll.value).toFloat())
    } else {
        scroll.animateScrollBy((value - scroll.value).toFloat(), SpringSpec())
    }
}
