/*
 * Returns a row-scoped composable lambda showing one PrinterOverride setting as a check mark.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import be.zallelin.kiosk.data.PrinterOverride
import app.kiosk.util.CheckMark

fun PrinterOverrideChoiceRow(override: PrinterOverride, variant: Int): @Composable RowScope.() -> Unit = {
    CheckMark(
        when (variant) {
            // Variant 0 is checked when no driver is set, variant 1 reads qrAsImage, and any other
            // value reads printLogo.
            0 -> override.driver == null
            1 -> override.qrAsImage
            else -> override.printLogo
        },
        Modifier
    )
}
