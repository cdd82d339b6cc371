// Renamed members of Compose's animation types that ScreenTransitionSpec.kt (same package) calls:
// the transition scope's states (c = targetState, a = initialState) and the plus of enter and exit
// transitions (a), delegating to the real animation API.
package be.zallelin.kiosk.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** AnimatedContentTransitionScope.targetState. */
internal fun AnimatedContentTransitionScope<*>.c(): Any? = targetState

/** AnimatedContentTransitionScope.initialState. */
internal fun AnimatedContentTransitionScope<*>.a(): Any? = initialState

/** EnterTransition.plus. */
internal fun EnterTransition.a(enter: EnterTransition): EnterTransition = this + enter

/** ExitTransition.plus. */
internal fun ExitTransition.a(exit: ExitTransition): ExitTransition = this + exit
