package com.stripe.stripeterminal.external.models

/**
 * Apps must provide animations for one of the following transition types: [AppTransitionAnimation.Custom],
 * [AppTransitionAnimation.Preset] or [AppTransitionAnimation.SystemDefault].
 */
sealed class AppTransitionAnimation {
    /**
     * Reusable object that can override the transition between the Reader SDK and
     * the application. The animation must be an Android resource integer.
     *
     * Android resources may be obtained with either [android.view.animation.AnimationUtils.loadAnimation] method
     * or [android.animation.AnimatorInflater.loadAnimator] method.
     *
     * @see android.R.anim
     * @see android.R.animator
     */
    data class Custom(
        /**
         * The Android resource to use for the `Enter` animation.
         *
         * Use [NO_ANIMATION] to disable this animation.
         */
        val enterAnim: Int,
        /**
         * The Android resource to use for the `Exit` animation.
         *
         * Use [NO_ANIMATION] to disable this animation.
         */
        val exitAnim: Int
    ) : AppTransitionAnimation() {
        companion object {
            /**
             * 0 is never a valid Android resource ID, so it can mean "no animation" without
             * colliding with a real anim or animator resource. Each of enterAnim and exitAnim can
             * be disabled on its own.
             */
            const val NO_ANIMATION = 0
        }
    }

    /**
     * Reusable object that can override the transition between the Reader SDK and
     * the application using a preset.
     *
     * @see android.R.anim
     * @see android.R.animator
     */
    data class Preset(val preset: AppTransitionPreset) : AppTransitionAnimation()

    /**
     * Use the SDK's default animation.
     */
    data object SystemDefault : AppTransitionAnimation()
}
