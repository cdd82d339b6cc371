/*
 * Computes one scale factor from the drawing area, applies it to both axes, draws, and writes back
 * the value read before drawing in a finally block, even if drawing throws.
 */
package app.design

import androidx.compose.ui.graphics.j
import p2.h
import s0.T
import s0.U
import s0.a
import s0.d
import s0.i
import s0.k
import s0.t

/**
 * Strokes [brush] in [color], scaled from a 24-unit grid to the drawing area.
 */
class CanvasDrawer(val brush: j, val color: Long, val size: Float) : Function1<s0.d_2, Unit> {
    override fun invoke(drawScope: s0.d_2) {
        // The measure is divided by 24; for example, a measure of 48 gives a ratio of 2, so
        // 24-unit coordinates double.
        val viewboxRatio = r0.f_2.b(drawScope.d()) / 24f
        val drawContext = drawScope.U()
        val previousSize = drawContext.i()
        drawContext.d().d()
        try {
            (drawContext.a as p2.e_2).h(viewboxRatio, viewboxRatio, 0L)
            drawScope.T(brush, color, s0.g_2(size, 18))
        } finally {
            drawContext.d().k()
            drawContext.t(previousSize)
        }
    }
}
