// Stand-in for the renamed enter/exit transition builders of the minified Compose (animation.x_2,
// a0_2.a, c0_2.a) and the types the decompiled transition specs cast to (g_2, k_2: the
// AnimatedContent transition scope; r_2: ContentTransform), delegating to the real animation API.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

typealias g_2 = AnimatedContentTransitionScope<*>

typealias k_2 = AnimatedContentTransitionScope<*>

typealias r_2 = ContentTransform

/** EnterTransition.None. */
object a0_2 {
    @JvmField
    val a: EnterTransition = EnterTransition.None
}

/** ExitTransition.None. */
object c0_2 {
    @JvmField
    val a: ExitTransition = ExitTransition.None
}

object x_2 {
    /** fadeIn(animationSpec). */
    @JvmStatic
    fun a(animationSpec: FiniteAnimationSpec<Float>): EnterTransition = fadeIn(animationSpec)

    /** fadeOut(animationSpec). */
    @JvmStatic
    fun b(animationSpec: FiniteAnimationSpec<Float>): ExitTransition = fadeOut(animationSpec)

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
