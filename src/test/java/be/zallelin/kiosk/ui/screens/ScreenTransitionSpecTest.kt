/*
 * Renders AnimatedContent with the ScreenTransitionSpec under test and samples the visible step
 * names before, during and after a step change. The two tests differ only in the reduced-motion
 * flag. With motion, both steps are on screen mid-change; with reduced motion, only the new one
 * is.
 */
package be.zallelin.kiosk.ui.screens

import android.app.Activity
import androidx.activity.compose.composeScene
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.mutableStateOf
import be.zallelin.kiosk.flow.Step
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The step transition CustomerAppBody hands to AnimatedContent: a slide between steps, none with reduced motion. */
@RunWith(RobolectricTestRunner::class)
class ScreenTransitionSpecTest {
    private fun stepsOnScreenWhileChanging(reducedMotion: Boolean): List<Set<String>> {
        // The key pairs a step with a flag, the shape the spec is cast to; only the step changes
        // here.
        val key = mutableStateOf(Step.WELCOME to false)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContent {
            @Suppress("UNCHECKED_CAST")
            AnimatedContent(
                key.value,
                transitionSpec = ScreenTransitionSpec(reducedMotion, 0)
                    as AnimatedContentTransitionScope<Pair<Step, Boolean>>.() -> ContentTransform,
            ) { BasicText(it.first.name) }
        }
        val scene = activity.composeScene!!
        // Draws the first frame, so the WELCOME text is composed before it is sampled.
        scene.advance(16)
        val before = scene.texts().toSet()
        key.value = Step.DESTINATION to false
        // One frame to recompose with the new key and start the transition, then 50 ms more to be
        // partway through it.
        scene.advance(16)
        scene.advance(50)
        val during = scene.texts().toSet()
        // 500 ms more lets the transition finish, leaving only the new step on screen.
        scene.advance(500)
        return listOf(before, during, scene.texts().toSet())
    }

    @Test
    fun aStepChangeSlidesTheNewStepOverTheOldOne() {
        assertEquals(
            listOf(setOf("WELCOME"), setOf("WELCOME", "DESTINATION"), setOf("DESTINATION")),
            stepsOnScreenWhileChanging(reducedMotion = false),
        )
    }

    @Test
    fun reducedMotionSwapsTheStepsAtOnce() {
        assertEquals(
            listOf(setOf("WELCOME"), setOf("DESTINATION"), setOf("DESTINATION")),
            stepsOnScreenWhileChanging(reducedMotion = true),
        )
    }
}
