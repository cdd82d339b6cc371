/*
 * Records finger strokes into one growing Path drawn over a solid background, and reports each
 * touch as SVG-style move and line points. onTouchEvent extends the path and a point buffer
 * together, passes a copy of the buffer to svgDataPointHandler, clears the buffer and invalidates.
 * As a result, onDraw repaints every stroke, while the handler sees only the points of one event.
 * Setting allowInput to false stops both drawing and reporting.
 */
package com.s.kt

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import com.stripe.cots.R
import com.stripe.logwriter.AndroidLog

class DrawingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attributeSet, defStyleAttr, defStyleRes) {
    /**
     * Holds every stroke since the view was created; nothing in this class resets it.
     */
    private val path = Path()
    private val captureStrokeWidth = resources.getDimension(R.dimen.signature_capture_stroke_width)

    @ColorInt
    private var backgroundColor = Color.WHITE

    @ColorInt
    private var strokeColor = Color.BLACK

    /**
     * Round caps make the zero-length line of a single tap render as a dot one stroke width
     * across.
     */
    private val paint =
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = strokeColor
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = captureStrokeWidth
        }

    private val points = mutableListOf<SvgDataPoint>()
    var svgDataPointHandler: (List<SvgDataPoint>) -> Unit = {}
    var allowInput: Boolean = true

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(backgroundColor)
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on ACTION_DOWN means the view receives no later events of that gesture.
        if (!allowInput) {
            return false
        }

        val eventX = event.x
        val eventY = event.y

        // ACTION_UP, ACTION_CANCEL and every other action reach the else branch, so ending a
        // stroke adds no point and does not call the handler.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Start a new sub-path at the touch point; the zero-length line keeps a single tap visible.
                points += SvgDataPoint(PathCommand.Move, Pair(eventX, eventY))
                points += SvgDataPoint(PathCommand.Line, Pair(eventX, eventY))

                path.moveTo(eventX, eventY)
                path.lineTo(eventX, eventY)
            }
            MotionEvent.ACTION_MOVE -> {
                // Aggregate all of the batched pointer events from this move.
                val newPoints: List<Pair<Float, Float>> =
                    (0 until event.historySize).map {
                        // Historical samples are older than the current position, so with a
                        // historySize of 2 the list is h0, h1, current, in time order.
                        Pair(event.getHistoricalX(it), event.getHistoricalY(it))
                    } + Pair(eventX, eventY)

                // Draw the series of lines we collected.
                newPoints.forEach { (x, y) ->
                    points += SvgDataPoint(PathCommand.Line, x to y)
                    path.lineTo(x, y)
                }
            }
            else -> {
                AndroidLog.d("DrawingView", "ignoring event $event")
                return false
            }
        }

        // Hand the points collected for this event to the handler.
        svgDataPointHandler.invoke(points.toList())
        // The handler received a copy, so clearing the buffer here cannot change what it got.
        points.clear()

        invalidate()
        return true
    }
}
