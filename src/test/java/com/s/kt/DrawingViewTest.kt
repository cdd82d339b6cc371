/*
 * Tests that DrawingView turns touch events into lists of SvgDataPoint and hands each list to
 * svgDataPointHandler as the events arrive. It also tests that setting allowInput to false stops
 * the view from taking touches.
 */
package com.s.kt

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrawingViewTest {

    /** Signature capture: a stroke becomes SVG path points (move, then lines), handed over event by event; no input once disabled. */
    @Test
    fun strokeIsHandedOnAsSvgPoints() {
        val view = DrawingView(RuntimeEnvironment.getApplication())
        val received = mutableListOf<List<SvgDataPoint>>()
        view.svgDataPointHandler = { received += it }

        // Down yields a Move and a Line at the same point and is consumed (true).
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0)))
        val move = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 15f, 25f, 0)
        // addBatch adds (30,40) as the new current sample, so (15,25) becomes history; the handler
        // gets Line points for both, history first.
        move.addBatch(20, 30f, 40f, 1f, 1f, 0)
        assertTrue(view.onTouchEvent(move))
        // Up returns false and hands nothing on, as the count of two lists below confirms.
        assertFalse(view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 30f, 40f, 0)))

        assertEquals(
            listOf(SvgDataPoint(PathCommand.Move, 10f to 20f), SvgDataPoint(PathCommand.Line, 10f to 20f)),
            received[0]
        )
        assertEquals(
            listOf(SvgDataPoint(PathCommand.Line, 15f to 25f), SvgDataPoint(PathCommand.Line, 30f to 40f)),
            received[1]
        )
        assertEquals(2, received.size)

        view.allowInput = false
        // With input disabled, a new down is refused and no list is handed on.
        assertFalse(view.onTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
        assertEquals(2, received.size)
    }
}
