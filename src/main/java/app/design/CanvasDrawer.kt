/*
 * Strokes a path on a DrawScope, scaling its 24-unit grid by the shorter side; canvas state is
 * restored even if drawing throws.
 */
package app.design

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Strokes [brush] in [color], scaled from a 24-unit grid to the drawing area.
 */
class CanvasDrawer(val brush: Path, val color: Long, val size: Float) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // A 48x96 area gives 48 / 24 = 2, so the grid fills the shorter side.
        val viewboxRatio = drawScope.size.minDimension / 24f
        val drawContext = drawScope.drawContext
        val previousSize = drawContext.size
        drawContext.canvas.save()
        try {
            // Pivot at the origin maps grid coordinates from the top-left; the stroke width scales
            // too.
            drawContext.transform.scale(viewboxRatio, viewboxRatio, Offset.Zero)
            drawScope.drawPath(brush, Color(color.toULong()), style = Stroke(size))
        } finally {
            drawContext.canvas.restore()
            drawContext.size = previousSize
        }
    }
}
