/*
 * Jumps the given scroll state to the top, but only while this state holds an error.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.ScrollState
import be.zallelin.kiosk.kiosk.WizardState

private suspend fun WizardState.scrollToErrorTop(scroll: ScrollState) {
    if (error != null) scroll.scrollTo(0)
}
