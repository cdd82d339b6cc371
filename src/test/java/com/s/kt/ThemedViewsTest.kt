package com.s.kt

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemedViewsTest {

    private val theme = ColorTheme(
        "#0000FF", "#111111", "#222222", "#999999", "#00FF00", "#FFFF00", "#FF0000",
        "#FFFFFF", "#EEEEEE", "#DDDDDD", "#CCCCCC", "#BBBBBB", "#AAAAAA", "#888888", "#444444", "#000000",
        "#F0F0F0"
    )

    /**
     * A theme given to the background layout paints it and reaches the themed views below it, also
     * through plain view groups; a view added later finds the theme itself.
     */
    @Test
    fun backgroundLayoutThemesTheViewsBelowIt() {
        val context = RuntimeEnvironment.getApplication()
        val layout = ThemedBackgroundLayout(context)
        val group = LinearLayout(context)
        val header = HeaderTextView(context, null).apply { text = "Pay" }
        val button = PrimaryButton(context)
        group.addView(header)
        group.addView(button)
        layout.addView(group)

        layout.applyTheme(theme)

        assertEquals(Color.WHITE, (layout.background as ColorDrawable).color)
        // Header text: Base9; primary button: Primary background, lightest base text, Base8 when disabled.
        assertEquals(Color.BLACK, (header.getChildAt(0) as TextView).currentTextColor)
        val enabled = intArrayOf(android.R.attr.state_enabled)
        assertEquals(Color.parseColor("#111111"), button.materialButton.backgroundTintList!!.getColorForState(enabled, 0))
        assertEquals(Color.WHITE, button.materialButton.textColors.getColorForState(enabled, 0))
        assertEquals(Color.parseColor("#4D444444"), button.materialButton.textColors.getColorForState(intArrayOf(), 0))

        val divider = DividerView(context)
        group.addView(divider)
        divider.applyCurrentTheme()
        assertEquals(Color.parseColor("#DDDDDD"), ((divider.getChildAt(0) as View).background as ColorDrawable).color)
    }

    /** A header declared with android:maxLines shows at most that many lines. */
    @Test
    fun headerKeepsItsDeclaredMaxLines() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLines, "2").build()
        val header = HeaderTextView(RuntimeEnvironment.getApplication(), attrs)

        assertEquals(2, (header.getChildAt(0) as TextView).maxLines)
    }
}
