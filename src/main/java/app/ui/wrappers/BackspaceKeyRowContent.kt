/*
 * Lays out the bottom row of a keypad inside the caller's Row: a secondary character key or a
 * blank spacer, then a zero key, then a backspace key. The character keys report their character
 * through the shared onClick, and backspace calls its own callback. All three keys share the key
 * modifier, the enabled flag and the weight.
 */
package app.ui.wrappers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import be.zallelin.kiosk.ui.components.KioskComponents
import be.zallelin.kiosk.ui.theme.KioskIcon

/**
 * Key-row cluster: optional secondary character (or a spacer) + 0 + Backspace.
 */
@Composable
fun RowScope.BackspaceKeyRowContent(
    key: Modifier,
    secondary: Char?,
    onClick: (Char) -> Unit,
    onBackspace: () -> Unit,
    enabled: Boolean,
    weight: Float,
    backspaceContentDescription: String,
) {
    when (secondary) {
        // With no secondary character, a spacer of weight 1f holds the first slot so that zero and
        // backspace keep their positions in the row.
        null -> Spacer(Modifier.weight(1f))
        else -> KioskComponents.KeyButton(
            text = secondary.toString(),
            onClick = remember(onClick, secondary) { { onClick(secondary) } },
            modifier = key,
            enabled = enabled,
            weight = weight,
            accent = true,
            focusable = true,
        )
    }
    // The click lambda is remembered per onClick, so the key keeps the same lambda across
    // recompositions until the callback changes.
    KioskComponents.KeyButton(
        text = "0",
        onClick = remember(onClick) { { onClick('0') } },
        modifier = key,
        enabled = enabled,
        weight = weight,
        focusable = true,
    )
    // Backspace passes onBackspace straight through and shows an icon with a content description
    // instead of text.
    KioskComponents.KeyButton(
        onClick = onBackspace,
        modifier = key,
        enabled = enabled,
        weight = weight,
        icon = KioskIcon.BACKSPACE,
        contentDescription = backspaceContentDescription,
        accent = true,
        focusable = true,
    )
}
