package be.zallelin.kiosk.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import be.zallelin.kiosk.flow.Step

/**
 * The step transition CustomerAppBody remembers for its AnimatedContent, keyed on (step, reset).
 * With [reducedMotion] steps change without motion; otherwise the new step fades and slides in
 * from the side it lies on (a later step from the end, an earlier one from the start).
 */
internal class StepTransition(val reducedMotion: Boolean) : (AnimatedContentTransitionScope<Pair<Step, Boolean>>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Pair<Step, Boolean>>): ContentTransform {
        if (reducedMotion) return EnterTransition.None togetherWith ExitTransition.None
        // Equal steps count as forward.
        val direction = if (scope.targetState.first.ordinal >= scope.initialState.first.ordinal) 1 else -1
        // The exit is shorter than the enter, so the old step is gone before the new one settles.
        val enter = fadeIn(tween(200)) + slideInHorizontally(tween(240)) { width -> direction * width }
        val exit = fadeOut(tween(120)) + slideOutHorizontally(tween(200)) { width -> -direction * width }
        return enter togetherWith exit
    }
}
