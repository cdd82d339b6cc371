/*
 * Draws one aligned line of a diagnostics list: a dot coloured from a Health value, a label in a
 * fixed-width column, and the value with an optional command beneath it. Callers pick the Health
 * for each value. Stacked rows line up because every label takes the same width.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/** How a diagnostics value reads: fine, a fault, or neither. */
enum class Health {
    GOOD,
    BAD,
    NEUTRAL,
}

/**
 * One diagnostics line: [label], [value] and a dot coloured by [health]; a [command] (shell text the
 * staff can type) shows under the value in a fixed-width font.
 */
@Composable
fun HealthRow(label: String, value: String, health: Health = Health.NEUTRAL, command: String? = null) {
    val colors = LocalKioskColors.current
    val typography = LocalKioskTypography.current
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.size(12.dp).background(
                when (health) {
                    // Each health maps to one theme colour. NEUTRAL, the default, maps to the
                    // outline colour, so its dot stays visible but reads as neither fine nor
                    // failed.
                    Health.GOOD -> colors.success
                    Health.BAD -> colors.danger
                    Health.NEUTRAL -> colors.outline
                },
                CircleShape,
            ),
        )
        Spacer(Modifier.width(12.dp))
        // The 160 dp label width makes the values of stacked rows start at the same x; a longer
        // label wraps within it.
        Text(label, Modifier.width(160.dp), style = typography.label, color = colors.textPrimary)
        // The value column takes all the width left after the dot, spacer and label, so long
        // values wrap instead of overflowing the row.
        Column(Modifier.weight(1f)) {
            Text(value, style = typography.body, color = colors.textSecondary)
            // Only a null command is skipped; an empty string still adds an empty line.
            if (command != null) {
                Text(command, style = typography.caption, color = colors.textPrimary, fontFamily = FontFamily.Monospace)
            }
        }
    }
}
