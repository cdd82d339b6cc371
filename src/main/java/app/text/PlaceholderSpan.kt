/*
 * Replacement span that draws nothing and only shapes line metrics. getSize must run before the
 * current* getters, which report an invalid state otherwise. It copies the paint's font metrics
 * into the supplied line metrics and widens them to fit the placeholder.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import preconditions.Checks
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {

    var ascentPx = 0

    var widthPx = 0

    /**
     * The fontMetrics of the text.
     */
    lateinit var fontMetrics: Paint.FontMetricsInt

    /**
     * Set once [getSize] has run.
     */
    var laidOut = false

    val currentAscentPx: Int
        get() {
            if (!laidOut) {
                Checks.reportInvalidState("PlaceholderSpan is not laid out yet.")
            }
            return widthPx
        }

    val currentWidthPx: Int
        get() {
            if (!laidOut) {
                Checks.reportInvalidState("PlaceholderSpan is not laid out yet.")
            }
            return ascentPx
        }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        // This is set first, so the getters called later in this same method don't report an
        // error.
        laidOut = true

        val textSize = paint.textSize
        fontMetrics = paint.fontMetricsInt

        // The ascent is negative above the baseline. For example, an ascent of -20 with a descent
        // of 5 passes.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            Checks.reportInvalidArgument("Invalid fontMetrics: line height can not be negative.")
        }

        // Both size fields are reset on every measurement, so earlier values don't carry over.
        ascentPx = ceil(0f).toInt()
        widthPx = ceil(0f).toInt()

        fontMetricsInt?.let {
            it.ascent = fontMetrics.ascent
            it.descent = fontMetrics.descent
            it.leading = fontMetrics.leading

            // The ascent only ever moves further up (more negative) to fit the placeholder. It
            // never shrinks below the font's own ascent.
            if (it.ascent > -currentAscentPx) {
                it.ascent = -currentAscentPx
            }

            // top and bottom are widened so they still enclose the possibly enlarged ascent and
            // descent.
            it.top = min(fontMetrics.top, it.ascent)
            it.bottom = max(fontMetrics.bottom, it.descent)
        }

        return currentWidthPx
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
    }
}
