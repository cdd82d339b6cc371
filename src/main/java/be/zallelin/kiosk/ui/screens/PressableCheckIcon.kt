/*
 * Returns a box-scoped composable lambda that draws a 44dp circle filled with backgroundColor and
 * ringed in the palette's border color. A centered check icon appears in it only when checked is
 * true. The icon color is picked by ColorPalettes.bestOnColor from the color parsed out of
 * colorName, not from backgroundColor.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.ui.theme.KioskIcon
import be.zallelin.kiosk.ui.theme.KioskColors
import app.design.ColorPalettes
import be.zallelin.kiosk.ui.theme.KioskIconImage

fun PressableCheckIcon(
    backgroundColor: Color,
    palette: KioskColors,
    checked: Boolean,
    colorName: String,
): @Composable BoxScope.() -> Unit = {
    Box(
        modifier = Modifier
            .size(44.dp)
            .background(backgroundColor, CircleShape)
            .border(2.dp, palette.border, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // When unchecked, only the empty ringed circle is drawn.
        if (checked) {
            val targetColor: Int? = ColorPalettes.parseColor(colorName)
            // Falls back to a fixed color when the name cannot be parsed
            val color: Color = Color(ColorPalettes.bestOnColor(targetColor ?: -15918294))
            // The 22dp icon is centered in the 44dp circle, leaving an 11dp margin on each side.
            KioskIconImage(
                KioskIcon.CHECK,
                color,
                size = 22.dp,
                strokeWidth = 2.6.dp,
            )
        }
    }
}
