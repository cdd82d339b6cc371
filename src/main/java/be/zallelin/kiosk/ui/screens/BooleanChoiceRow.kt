/*
 * Returns a row-scoped composable lambda that shows one boolean as a check mark; any variant other
 * than 7 passes the value unchanged.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.kiosk.util.CheckMark

fun BooleanChoiceRow(checked: Boolean, variant: Int): @Composable RowScope.() -> Unit = {
    // Variant 7 shows the inverted value
    CheckMark(if (variant == 7) !checked else checked)
}
