package com.s.kt

import android.animation.ValueAnimator

/**
 * A view that runs at most one animation at a time and can stop it.
 */
interface AnimationHolder {
    var currentAnimator: ValueAnimator?

    fun cancelAnimation() {
        currentAnimator?.cancel()
        currentAnimator = null
    }
}
