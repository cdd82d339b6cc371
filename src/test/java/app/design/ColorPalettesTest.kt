/*
 * Checks ColorPalettes in several ways: hex parsing, readable text on the brand colour,
 * replacement of an accent that lacks contrast, defaults for missing or unparseable input, and the
 * packed form that ColorScheme stores.
 */
package app.design

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ColorPalettesTest {

    /**
     * Moves a 32-bit ARGB value into the high 32 bits and leaves the low bits zero, so 0xFF0A3D62
     * becomes 0xFF0A3D6200000000. ColorScheme's fields are compared in this form.
     */
    private fun raw(argb: Long): Long = (argb and 0xFFFFFFFFL) shl 32

    @Test
    fun aBrandingWithReadableColoursKeepsThemAndGetsReadableText() {
        val palette = ColorPalettes.buildPalette("#0A3D62", "F5B700", null, null)
        assertEquals(0xFF0A3D62.toInt(), palette.primary)
        // As an Int, -1 is 0xFFFFFFFF, which is opaque white, the text colour expected on this
        // dark primary.
        assertEquals(-1, palette.onPrimary)
        assertEquals(0xFFF5B700.toInt(), palette.accent)
        assertTrue(ColorPalettes.contrastRatio(palette.ink, palette.background) >= 10.0)
        val scheme = ColorScheme(palette)
        assertEquals(raw(0xFF0A3D62), scheme.primary)
        assertEquals(raw(0xFFF5B700), scheme.accent)
        assertEquals(raw(0xFFFFFFFF), scheme.onPrimary)
    }

    @Test
    fun aLightBrandingGetsDarkTextAndAnAccentThatStandsOut() {
        val palette = ColorPalettes.buildPalette("#FFE066", null, null, null)
        assertEquals(-0xEFE6D5, palette.onPrimary)
        // the default amber is too close to the yellow, so the most contrasting fixed choice replaces it
        assertEquals(-0xEFE6D5, palette.accent)
        assertTrue(ColorPalettes.contrastRatio(palette.accent, palette.primary) >= 3.0)
    }

    @Test
    fun noBrandingGivesTheKioskDefaults() {
        // An unparseable accent string falls back exactly as null does, which the equality check
        // with the all-null call confirms.
        val palette = ColorPalettes.buildPalette(null, "not a colour", null, null)
        assertEquals(-0xF2E4D6, palette.primary)
        assertEquals(-0x4800, palette.accent)
        assertEquals(palette, ColorPalettes.buildPalette(null, null, null, null))
    }

    @Test
    fun hexColoursAreReadInTheirShortLongAndAlphaForms() {
        // A three-digit form doubles each digit (abc becomes AABBCC) and gets full alpha. An
        // eight-digit form keeps its colour, but the expected result is opaque. Five digits or
        // non-hex characters give null.
        assertEquals(0xFFAABBCC.toInt(), ColorPalettes.parseColor("abc"))
        assertEquals(0xFF0A3D62.toInt(), ColorPalettes.parseColor(" #0a3d62 "))
        assertEquals(0xFFFF0000.toInt(), ColorPalettes.parseColor("80FF0000"))
        assertNull(ColorPalettes.parseColor("12345"))
        assertNull(ColorPalettes.parseColor("zzzzzz"))
    }
}
