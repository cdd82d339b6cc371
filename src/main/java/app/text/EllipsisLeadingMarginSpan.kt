/*
 * Leading margin span that reserves no width. On an ellipsized final line it translates the canvas
 * by the sum of the left and right ellipsis offsets from the helpers.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.kiosk.util.getEllipsisOffsetLeft
import app.kiosk.util.getEllipsisOffsetRight

class EllipsisLeadingMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) return
        val startLin = layout.getLineForOffset(start)
        // Only the layout's last line qualifies. Earlier lines, and last lines with no ellipsis,
        // are left alone.
        if (startLin != layout.lineCount - 1) return
        if (layout.getEllipsisCount(startLin) <= 0) return
        val left = getEllipsisOffsetLeft(layout, startLin, paint)
        val right = getEllipsisOffsetRight(layout, startLin, paint)
        val offset = left + right
        // A zero sum skips the translate entirely.
        if (offset == 0f) return
        canvas!!.translate(offset, 0f)
    }
}
