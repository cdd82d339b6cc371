/*
 * Suspends until the scroll state jumps to offset 0, without animation.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.ScrollState

private suspend fun ScrollState.scrollToTop() {
    scrollTo(0)
}
