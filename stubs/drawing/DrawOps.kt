// Stands in for Compose's DrawScope.drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode) in the
// defaults-mask form (drawRect$default) that the minified drawing lambdas call as drawing.DrawOps.drawArea.
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

object DrawOps {
    /**
     * Draws a rectangle filled with [brush] at [topLeft] of [size] (packed Offset and Size: the first float in the
     * high 32 bits) in [style]; bit 8 of [mask] leaves alpha at its default, 1.
     */
    @JvmStatic
    fun drawArea(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, mask: Int) {
        scope.drawRect(
            brush,
            Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt())),
            Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
            if (mask and 8 != 0) 1f else alpha,
            style
        )
    }
}
