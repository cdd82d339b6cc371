package app.design

import be.zallelin.kiosk.ui.theme.FormFactor

/**
 * Immutable set of sizes; equality and copy come from the data class.
 */
data class KioskDimens(
    val formFactor: FormFactor,
    val gutter: Float,
    val gap: Float,
    val gapLarge: Float,
    val touch: Float,
    val primaryButton: Float,
    val radius: Float,
    val radiusLarge: Float,
    val topBar: Float,
    val plate: Float,
    val icon: Float,
    val maxContent: Float,
)
