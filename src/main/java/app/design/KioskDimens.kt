package app.design

import be.zallelin.kiosk.ui.theme.FormFactor

/**
 * Immutable set of sizes in dp; equality and copy come from the data class. The screens name the
 * same size in several ways; each name is a field.
 */
data class KioskDimens(
    @JvmField val formFactor: FormFactor,
    @JvmField val gutter: Float,
    @JvmField val gap: Float,
    @JvmField val gapLarge: Float,
    @JvmField val touch: Float,
    @JvmField val primaryButton: Float,
    @JvmField val radius: Float,
    @JvmField val radiusLarge: Float,
    @JvmField val topBar: Float,
    @JvmField val plate: Float,
    @JvmField val icon: Float,
    @JvmField val maxContent: Float,
) {
    @JvmField val screenPadding = gutter
    @JvmField val horizontalPadding = gutter
    @JvmField val cardPadding = gutter
    @JvmField val spacing = gap
    @JvmField val itemSpacing = gap
    @JvmField val spacingSmall = gap / 2
    @JvmField val spacingLarge = gapLarge
    @JvmField val sectionGap = gapLarge
    @JvmField val sectionSpacing = gapLarge
    @JvmField val controlHeight = touch
    @JvmField val fieldHeight = touch
    @JvmField val keyHeight = touch
    @JvmField val cornerRadius = radius
    @JvmField val iconSize = icon
}
