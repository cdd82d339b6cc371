package com.s.kt

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColorThemeTest {

    private val theme = ColorTheme(
        "#0000FF", "#111111", "#222222", "#999999", "#00FF00", "#FFFF00", "#FF0000",
        "#FFFFFF", "#EEEEEE", "#DDDDDD", "#CCCCCC", "#BBBBBB", "#AAAAAA", "#888888", "#444444", "#000000",
        "#F0F0F0"
    )

    /** Theme colors become a state list: each view state its color, with its opacity; colors that don't parse are skipped. */
    @Test
    fun themeColorsResolveByStateWithOpacity() {
        val list = theme.toColorStateList(
            mapOf(StateSet.Enabled to ThemeColor.Accent, StateSet.Disabled to ThemeColor.Disabled),
            mapOf(StateSet.Disabled to 0.5f)
        )!!
        assertEquals(Color.parseColor("#FF0000FF"), list.getColorForState(intArrayOf(android.R.attr.state_enabled), 0))
        assertEquals(Color.parseColor("#80999999"), list.getColorForState(intArrayOf(), 0))

        // Lightest and darkest compare the first and last base colors.
        assertEquals(Color.WHITE, theme.toColorInt(ThemeColor.LightestBase))
        assertEquals(Color.BLACK, theme.toColorInt(ThemeColor.DarkestBase))

        assertNull(ColorTheme.blankTheme.toColorInt(ThemeColor.Accent))
    }

    /** A blank theme has no lightest or darkest base: those colors are skipped like any other that doesn't parse. */
    @Test
    fun blankThemeSkipsLightestAndDarkestBase() {
        assertNull(ColorTheme.blankTheme.toColorInt(ThemeColor.LightestBase))
        assertNull(ColorTheme.blankTheme.toColorInt(ThemeColor.DarkestBase))
    }
}
