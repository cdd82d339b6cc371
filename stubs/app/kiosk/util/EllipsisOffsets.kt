// Stand-in for Compose's Android text helpers getEllipsizedLeftPadding/getEllipsizedRightPadding
// (ui-text for Android is not served): how far an ellipsized line that the layout placed off its
// box must move back, for a left-to-right and a right-to-left paragraph.
package app.kiosk.util

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

private const val ELLIPSIS = "\u2026"

/** A left-to-right line whose left edge lies before 0 is moved right by the part it overhangs. */
fun getEllipsisOffsetLeft(layout: Layout, lineIndex: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(lineIndex)
    if (layout.getEllipsisCount(lineIndex) <= 0 || layout.getParagraphDirection(lineIndex) != Layout.DIR_LEFT_TO_RIGHT || lineLeft >= 0f) {
        return 0f
    }
    val ellipsisIndex = layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)
    val length = layout.getPrimaryHorizontal(ellipsisIndex) - lineLeft + paint.measureText(ELLIPSIS)
    val divideFactor = if (layout.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) 2 else 1
    return abs(lineLeft) + (layout.width - length) / divideFactor
}

/** A right-to-left line whose right edge lies past the width is moved left by the part it overhangs. */
fun getEllipsisOffsetRight(layout: Layout, lineIndex: Int, paint: Paint): Float {
    val lineRight = layout.getLineRight(lineIndex)
    if (layout.getEllipsisCount(lineIndex) <= 0 || layout.getParagraphDirection(lineIndex) != Layout.DIR_RIGHT_TO_LEFT || layout.width >= lineRight) {
        return 0f
    }
    val ellipsisIndex = layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)
    val length = lineRight - layout.getPrimaryHorizontal(ellipsisIndex) + paint.measureText(ELLIPSIS)
    val divideFactor = if (layout.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) 2 else 1
    return layout.width - lineRight - (layout.width - length) / divideFactor
}
