// Stand-in for the renamed tween builder (animation.core.c_2.f of the minified Compose: tween with
// its default-argument mask, delay always left at its default), delegating to the real tween.
package androidx.compose.animation.core

object c_2 {
    /** tween(durationMillis, easing); bit 4 of [mask] leaves the easing at FastOutSlowInEasing. */
    @JvmStatic
    fun <T> f(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<T> =
        tween(durationMillis, easing = if (mask and 4 != 0) FastOutSlowInEasing else easing!!)
}
