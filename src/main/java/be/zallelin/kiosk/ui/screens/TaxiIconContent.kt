/*
 * Draws a taxi badge as a stack of rounded, filled boxes whose layout depends on whether the tile
 * is selected. Colours come from the constructor: backgroundColor fills the icon box, accentColor
 * fills the bars, and the palette's onAccent value tints the icon. The composable emits its boxes
 * and spacers in order into the caller's layout, and the height-only spacers give vertical gaps
 * when the caller stacks them in a column.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.ui.theme.KioskIcon
import app.design.Palette
import be.zallelin.kiosk.ui.theme.KioskIconImage

/**
 * All inputs are fixed at construction, so showing a different selection or size needs a new
 * instance.
 */
class TaxiIconContent(
    private val selected: Boolean,
    private val large: Boolean,
    private val backgroundColor: Color,
    private val accentColor: Color,
    private val palette: Palette,
) {
    /**
     * As an operator, an instance can be called like a function, for example content(scope), from
     * inside a column's content lambda.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // Read once and wrapped in Color at each icon call, so both branches tint the icon the
        // same way.
        val onAccent = palette.onAccent
                // The selected layout is a tall icon box plus one bar: 40 + 4 + 12 = 56 dp tall
                // when large, or 38 + 4 + 12 = 54 dp otherwise.
                if (selected) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(if (large) 40.dp else 38.dp)
                            .background(
                                color = backgroundColor,
                                shape = RoundedCornerShape(8.dp),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The icon has no padding, so contentAlignment centres it in the box.
                        KioskIconImage(
                            KioskIcon.TAXI,
                            Color(onAccent),
                            size = 18.dp,
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    // This single accent bar, 12 dp tall, sits under the icon box.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(12.dp)
                            .background(
                                color = accentColor,
                                shape = RoundedCornerShape(5.dp),
                            ),
                    )
                } else {
                    // Compact badge: icon at the start, followed by two bars
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(22.dp)
                            .background(
                                color = backgroundColor,
                                shape = RoundedCornerShape(6.dp),
                            ),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The 6 dp start padding keeps the icon off the left edge, because the box
                        // aligns it to CenterStart.
                        KioskIconImage(
                            KioskIcon.TAXI,
                            Color(onAccent),
                            Modifier.padding(start = 6.dp),
                            size = 12.dp,
                        )
                    }
                    // The unselected layout ignores large and is always 22 + 4 + 15 + 4 + 15 = 60
                    // dp tall.
                    Spacer(Modifier.height(4.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(15.dp)
                            .background(
                                color = accentColor,
                                shape = RoundedCornerShape(6.dp),
                            ),
                    )
                    Spacer(Modifier.height(4.dp))
                    // This bar matches the one above it, so the two bars render identically.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(15.dp)
                            .background(
                                color = accentColor,
                                shape = RoundedCornerShape(6.dp),
                            ),
                    )
                }
    }
}
