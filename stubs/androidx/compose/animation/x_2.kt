// Stand-in for the renamed horizontal slide builders of the minified Compose (animation.x_2.d and e),
// whose offset comes as an untyped function, delegating to the real animation API.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

object x_2 {
    /** slideInHorizontally(animationSpec, initialOffsetX): [offset] maps the full width to the start offset. */
    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<IntOffset>, offset: Function1<*, *>): EnterTransition =
        slideInHorizontally(animationSpec) { width -> offsetOf(offset, width) }

    /** slideOutHorizontally(animationSpec, targetOffsetX): [offset] maps the full width to the end offset. */
    @JvmStatic
    fun e(animationSpec: FiniteAnimationSpec<IntOffset>, offset: Function1<*, *>): ExitTransition =
        slideOutHorizontally(animationSpec) { width -> offsetOf(offset, width) }

    @Suppress("UNCHECKED_CAST")
    private fun offsetOf(offset: Function1<*, *>, width: Int): Int = (offset as (Any?) -> Any?)(width) as Int
}
