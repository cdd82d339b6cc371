package app.ui.wrappers

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color

/**
 * Draws a [color] rectangle over the content while [state] is true and [show] is set.
 */
fun Modifier.drawPressedOverlay(show: Boolean, color: Color, state: State<Boolean>): Modifier =
    this.drawWithContent {
        drawContent()
        // Drawn after the content, so it covers it. Reading state here redraws without
        // recomposition.
        if (state.value && show) {
            drawRect(color = color)
        }
    }
