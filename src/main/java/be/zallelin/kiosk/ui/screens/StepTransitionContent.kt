/*
 * Picks the screen to compose for the current step of the kiosk flow, as the content of an
 * animated transition. Each call unpacks a Pair of the target Step and an attract flag, then runs
 * exactly one screen composable inside its own keyed replace group. Switching steps therefore
 * replaces one screen's composition with another's. The constructor values are handed on
 * unchanged: flow and screenState go to every screen and viewModel to all but the brand screen.
 * navigator, showHeader, options and now reach only the welcome screen, the brand screen or the
 * summary quote panel. The changed flags are never checked, so there is no skip path.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.flow.HomeFeedState
import be.zallelin.kiosk.flow.Step
import java.time.ZonedDateTime
import androidx.compose.runtime.invokeComposable

/**
 * The constructor values are fixed for this instance; a new step only changes which screen
 * receives them.
 */
internal class StepTransitionContent(
    val flow: FlowView,
    val screenState: Brand,
    val navigator: HomeVisuals,
    val viewModel: FlowController,
    val showHeader: Boolean,
    val options: HomeFeedState,
    val now: ZonedDateTime,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Unit {
        // The transition scope is cast, which checks its type, but is not otherwise used.
        p1 as androidx.compose.animation.f_2
        // The Pair carries the step to show and whether the attract screen is on.
        val it = p2 as Pair<*, *>
        val composer = p3 as androidx.compose.runtime.Composer
        // The changed flags are cast and dropped, so the chosen screen is invoked on every call.
        p4 as Int
        // A Pair holding anything other than a Step and a Boolean throws here or on the next cast.
        val step = it.component1() as Step
        // pickerOpen (the attract flag) is read only for Welcome. It swaps the welcome screen for
        // the brand screen, and every other step ignores it.
        val pickerOpen = it.component2() as Boolean
        val composerImpl = composer as androidx.compose.runtime.Composer
        // Each Step value has its own branch, so a new step needs a new branch here. Each W call
        // takes a distinct key and is matched by exactly one endReplaceGroup() in the same branch.
        when (step) {
            Step.WELCOME -> {
                composerImpl.startReplaceGroup(972380851)
                // Welcome nests a second keyed pair inside its outer one. That is why it ends with
                // two endReplaceGroup() calls.
                if (pickerOpen) {
                    composerImpl.startReplaceGroup(972381191)
                    composer.invokeComposable { BrandScreen(flow, screenState, navigator) }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(972382525)
                    composer.invokeComposable {
                        // WelcomeScreen is the only receiver of showHeader and now.
                        WelcomeScreen(
                            flow,
                            viewModel,
                            screenState,
                            showHeader,
                            options,
                            navigator,
                            now,
                        )
                    }
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
            }
            // From MODE on, every step except SUMMARY passes just flow, viewModel and screenState.
            Step.MODE -> {
                composerImpl.startReplaceGroup(972385406)
                composer.invokeComposable { wizardIntroScreen(flow, viewModel, screenState) }
                composerImpl.endReplaceGroup()
            }
            Step.DESTINATION -> {
                composerImpl.startReplaceGroup(972387557)
                composer.invokeComposable { brandedScreen(flow, viewModel, screenState) }
                composerImpl.endReplaceGroup()
            }
            Step.WHEN -> {
                composerImpl.startReplaceGroup(972389694)
                composer.invokeComposable { DateStep(flow, viewModel, screenState) }
                composerImpl.endReplaceGroup()
            }
            Step.OPTIONS -> {
                composerImpl.startReplaceGroup(972391713)
                composer.invokeComposable { showLocationScreen(flow, viewModel, screenState) }
                composerImpl.endReplaceGroup()
            }
            Step.SUMMARY -> {
                composerImpl.startReplaceGroup(972393831)
                // A fully booked quote shows its alternative times instead of the quote panel.
                val fullyBooked = flow.state.fullyBooked
                if (fullyBooked != null) {
                    composerImpl.startReplaceGroup(972394207)
                    // A new DelegatingLambda is built on each composition and called directly with
                    // the composer and 0, not through invokeComposable.
                    DelegatingLambda(flow, viewModel, screenState, fullyBooked, 0, 0).invoke(composer, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(972394516)
                    // options reaches the quote panel here as well as the welcome screen.
                    composer.invokeComposable { showQuotePanel(flow, viewModel, screenState, options) }
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
            }
            Step.DETAILS -> {
                composerImpl.startReplaceGroup(972396129)
                composer.invokeComposable { DetailsScreen(flow, viewModel, screenState) }
                composerImpl.endReplaceGroup()
            }
            Step.PAY_METHOD -> {
                composerImpl.startReplaceGroup(972398339)
                composer.invokeComposable { showQuoteScreen(flow, viewModel, screenState) }
                composerImpl.endReplaceGroup()
            }
            Step.PAYMENT -> {
                composerImpl.startReplaceGroup(972400513)
                composer.invokeComposable { StatusScreen(flow, viewModel, screenState) }
                composerImpl.endReplaceGroup()
            }
            Step.CONFIRMATION -> {
                composerImpl.startReplaceGroup(972402790)
                composer.invokeComposable { confirmationContent(flow, viewModel, screenState) }
                composerImpl.endReplaceGroup()
            }
            Step.LOOKUP -> {
                composerImpl.startReplaceGroup(972405024)
                composer.invokeComposable { wizardScreen(flow, viewModel, screenState) }
                composerImpl.endReplaceGroup()
            }
            Step.RIDE -> {
                composerImpl.startReplaceGroup(972407006)
                composer.invokeComposable { bookingFlow(flow, viewModel, screenState) }
                composerImpl.endReplaceGroup()
            }
        }
    }
}
