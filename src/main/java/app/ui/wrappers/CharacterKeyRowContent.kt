/*
 * Renders one key button per character of a string, in string order, each sending its own
 * character to the shared click callback.
 */
package app.ui.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import be.zallelin.kiosk.ui.components.KioskComponents

/**
 * One key per character of [text]; each key reports its character to [onClick].
 */
@Composable
fun CharacterKeyRowContent(
    key: Modifier,
    text: String,
    onClick: (Char) -> Unit,
    enabled: Boolean,
    weight: Float,
) {
    // An empty text draws no keys at all.
    for (i in text.indices) {
        val label = text[i]
        // remember is keyed on both the callback and the character, so each key's lambda is
        // rebuilt only when one of them changes.
        KioskComponents.KeyButton(
            text = label.toString(),
            onClick = remember(onClick, label) { { onClick(label) } },
            modifier = key,
            enabled = enabled,
            weight = weight,
            focusable = true,
        )
    }
}
