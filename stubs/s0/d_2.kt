// Stand-in for the renamed draw-scope members (s0.d_2 = DrawScope, s0.g_2 = Stroke, and the
// DrawContext / Canvas / DrawTransform members, of the minified Compose the decompiled drawing
// code calls); sizes, offsets and colours come as packed raw values.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke

typealias d_2 = DrawScope

/** drawRect(color, topLeft, size) with the other arguments at their defaults. */
fun DrawScope.Companion.W(scope: DrawScope, color: Long, topLeft: Long, size: Long, defaults: Int) =
    scope.drawRect(Color(color.toULong()), Offset(topLeft), Size(size))

/** The drawing area's packed size. */
fun DrawScope.d(): Long = size.packedValue

fun DrawScope.U(): DrawContext = drawContext

fun DrawScope.T(path: Path, color: Long, style: DrawStyle) = drawPath(path, Color(color.toULong()), style = style)

/** Stroke(width) with the other arguments at their defaults. */
fun g_2(width: Float, defaults: Int): Stroke = Stroke(width)

fun DrawContext.i(): Long = size.packedValue

fun DrawContext.t(size: Long) {
    this.size = Size(size)
}

fun DrawContext.d(): Canvas = canvas

val DrawContext.a
    get() = transform

fun Canvas.d() = save()

fun Canvas.k() = restore()
