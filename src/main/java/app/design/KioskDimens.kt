package app.design

import be.zallelin.kiosk.ui.theme.FormFactor
import o1.f_2

/**
 * Immutable set of sizes; equality and copy come from the data class.
 */
data class KioskDimens(
    val formFactor: FormFactor,
    val gutter: f_2,
    val gap: f_2,
    val gapLarge: f_2,
    val touch: f_2,
    val primaryButton: f_2,
    val radius: f_2,
    val radiusLarge: f_2,
    val topBar: f_2,
    val plate: f_2,
    val icon: f_2,
    val maxContent: f_2,
)
