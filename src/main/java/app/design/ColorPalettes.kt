/*
 * Parses hex color strings and derives a contrast-checked palette from up to four optional hex
 * inputs, using WCAG relative luminance and contrast ratios. Colors are ARGB Ints: -1 is opaque
 * white and -0x1000000 is opaque black. buildPalette chains the helpers in a fixed order. Later
 * colors such as inputFill, innerBorder and highlight read earlier ones, so that order matters.
 */
package app.design

import kotlin.math.pow
import kotlin.math.roundToInt

object ColorPalettes {

    /**
     * Trims the input and drops one leading '#'. A 3-digit form doubles each digit, so "abc"
     * becomes "aabbcc". An 8-digit form drops its first two digits as alpha. Null input, other
     * lengths or non-hex text give null.
     */
    fun parseColor(hex: String?): Int? {
        val normalized = hex?.trim()?.removePrefix("#") ?: return null
        val expanded = when (normalized.length) {
            3 -> normalized.map { "$it$it" }.joinToString(separator = "")
            6 -> normalized
            8 -> normalized.substring(2)
            else -> return null
        }
        // The alpha is forced to 0xFF, so "000000" yields 0xFF000000, which toInt turns into
        // -16777216.
        return expanded.toLongOrNull(radix = 16)?.or(0xFF000000L)?.toInt()
    }

    /**
     * The result runs from 1.0 for equal luminance up to 21.0 for black against white, and
     * argument order doesn't matter.
     */
    fun contrastRatio(colorA: Int, colorB: Int): Double {
        val a = relativeLuminance(colorA)
        val b = relativeLuminance(colorB)
        val brighter = maxOf(a, b)
        val darker = minOf(a, b)
        return (brighter + 0.05) / (darker + 0.05)
    }

    /**
     * Alpha is ignored. White gives 1.0 and black gives 0.0.
     */
    fun relativeLuminance(color: Int): Double {
        val red = linearizeChannel((color shr 16) and 0xFF)
        val green = linearizeChannel((color shr 8) and 0xFF)
        val blue = linearizeChannel(color and 0xFF)
        return (0.2126 * red) + (0.7152 * green) + (0.0722 * blue)
    }

    /**
     * Expands a 0..255 sRGB channel to linear light. For example, 10/255 ≈ 0.0392 falls under the
     * threshold and becomes about 0.00304.
     */
    fun linearizeChannel(channel: Int): Double {
        val normalized = channel / 255.0
        return if (normalized <= 0.03928) {
            normalized / 12.92
        } else {
            ((normalized + 0.055) / 1.055).pow(2.4)
        }
    }

    /**
     * Picks white if it beats the dark alternative and reaches 4.5, otherwise the dark alternative
     * if it reaches 4.5. If neither reaches 4.5, it picks whichever of white or black contrasts
     * more, with ties going to white.
     */
    fun bestOnColor(color: Int): Int {
        val white = contrastRatio(-1, color)
        val dark = contrastRatio(-0xEFE6D5, color)
        return when {
            white >= dark && white >= 4.5 -> -1
            dark >= 4.5 -> -0xEFE6D5
            white >= contrastRatio(-0x1000000, color) -> -1
            else -> -0x1000000
        }
    }

    /**
     * Each channel is interpolated linearly: t=0 gives colorA and t=1 gives colorB. For example,
     * channel 0 towards 255 at t=0.045 gives 11.475, which rounds to 11. The output is always
     * opaque.
     */
    fun blendColors(colorA: Int, colorB: Int, t: Double): Int {
        fun blendChannel(shift: Int): Int {
            val a = (colorA shr shift) and 0xFF
            val b = (colorB shr shift) and 0xFF
            return (a + (b - a) * t).roundToInt().coerceIn(0, 255)
        }

        return (0xFF shl 24) or
            (blendChannel(16) shl 16) or
            (blendChannel(8) shl 8) or
            blendChannel(0)
    }

    /**
     * Returns the color unchanged if it already passes. Otherwise it uses the first blend that
     * passes, moving towards whichever of black or white contrasts more with the background.
     */
    fun ensureMinContrast(color: Int, background: Int, minRatio: Double): Int {
        if (contrastRatio(color, background) >= minRatio) {
            return color
        }

        val blendTarget =
            if (contrastRatio(-0x1000000, background) >= contrastRatio(-1, background)) {
                -0x1000000
            } else {
                -1
            }

        // Step towards black or white in tenths until the contrast is reached
        var step = 0.1
        // Repeated additions make the tenth step 0.9999999999999999, which still passes the test.
        // At that step a 0→255 channel rounds to the full 255.
        while (step <= 1.0) {
            val candidate = blendColors(color, blendTarget, step)
            if (contrastRatio(candidate, background) >= minRatio) {
                return candidate
            }
            step += 0.1
        }

        // Reached only when even the nearly full blend fails.
        return blendTarget
    }

    @JvmStatic
    fun buildPalette(
        primaryHex: String?,
        accentHex: String?,
        primaryRaisedHex: String?,
        tintHex: String?,
    ): Palette {
        val parsedPrimary = parseColor(primaryHex)
        // Inputs that are null or can't be parsed fall back to built-in defaults here and below.
        val primary = parsedPrimary ?: -0xF2E4D6
        val onPrimary = bestOnColor(primary)

        var accent = parseColor(accentHex) ?: -0x4800
        // If the accent is under 3:1 against primary, it is replaced by whichever of the three
        // fixed choices contrasts most, even if that one is still under 3.0.
        if (contrastRatio(accent, primary) < 3.0) {
            accent = listOf(-0x4800, -1, -0xEFE6D5).maxBy { contrastRatio(it, primary) }
        }

        val brandBase = blendColors(-1, primary, 0.045)
        // The background is primary pushed towards black or white until it reaches 10:1 against
        // brandBase, which is white tinted 4.5% towards primary.
        val background = ensureMinContrast(primary, brandBase, 10.0)
        var decorative = blendColors(-1, primary, 0.09)
        // A default tint only applies when no primary color was given
        val tint = parseColor(tintHex) ?: if (parsedPrimary == null) -0x1C0D03 else null
        // The tint replaces decorative only if it is light (luminance above 0.7) and reaches 7:1
        // against the background.
        if (tint != null && relativeLuminance(tint) > 0.7 && contrastRatio(background, tint) >= 7.0) {
            decorative = tint
        }
        val inputFill = blendColors(decorative, background, 0.09)
        val innerBorder = ensureMinContrast(blendColors(background, brandBase, 0.34), inputFill, 4.6)

        val raisedCandidate = blendColors(primary, onPrimary, 0.12)
        // The default moves primary 16% away from the onPrimary side. An override wins if it keeps
        // 4.5 against onPrimary and 3.0 against accent. Otherwise a 12% blend towards onPrimary is
        // used if it keeps 4.5.
        var primaryRaised = blendColors(primary, if (onPrimary == -1) -0x1000000 else -1, 0.16)
        val raisedOverride = parseColor(primaryRaisedHex)
        if (raisedOverride != null &&
            contrastRatio(onPrimary, raisedOverride) >= 4.5 &&
            contrastRatio(accent, raisedOverride) >= 3.0
        ) {
            primaryRaised = raisedOverride
        } else if (contrastRatio(onPrimary, raisedCandidate) >= 4.5) {
            primaryRaised = raisedCandidate
        }

        var onPrimaryMuted = blendColors(onPrimary, primary, 0.28)
        // The muted text must hold 4.6 on both primary and primaryRaised, or it falls back to full
        // onPrimary.
        if (minOf(contrastRatio(onPrimaryMuted, primary), contrastRatio(onPrimaryMuted, primaryRaised)) < 4.6) {
            onPrimaryMuted = onPrimary
        }

        val highlightCandidate = parsedPrimary ?: -0xE1771B
        val highlight =
            if (contrastRatio(highlightCandidate, brandBase) >= 3.0 && contrastRatio(highlightCandidate, decorative) >= 3.0) {
                highlightCandidate
            } else {
                background
            }
        val onHighlight = if (contrastRatio(-1, highlight) >= 3.0) -1 else -0xEFE6D5

        // The boolean flags an accent barely distinguishable from brandBase, with a ratio under
        // 1.35.
        return Palette(
            primary,
            onPrimary,
            onPrimaryMuted,
            primaryRaised,
            accent,
            bestOnColor(accent),
            contrastRatio(accent, brandBase) < 1.35,
            brandBase,
            decorative,
            inputFill,
            blendColors(-1, background, 0.2),
            background,
            innerBorder,
            highlight,
            onHighlight,
        )
    }
}
