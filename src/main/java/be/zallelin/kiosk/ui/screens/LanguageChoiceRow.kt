/*
 * Builds a composable lambda for a box-with-constraints scope that lays out one pressable button
 * per language in an evenly spaced row. It first checks whether the available width leaves each
 * button enough room. That one choice then sets each button's width rules and is passed on to the
 * content each button draws. The selected language gets the accent fill and no border; the others
 * are transparent with a faded outline. Pressing any button reports its language through onSelect.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import be.zallelin.kiosk.i18n.Lang
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import app.kiosk.util.PressableSurface
import app.design.ColorScheme
import be.zallelin.kiosk.ui.theme.KioskColors

fun LanguageChoiceRow(
    spacing: Dp,
    languages: List<Lang>,
    selectedLanguage: Lang,
    onSelect: (Lang) -> Unit,
    compact: Boolean,
    palette: ColorScheme,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    // Buttons get a fixed minimum width when each one would still be at least 130dp (scaled) wide
    val useFullWidth: Boolean =
        (maxWidth - spacing * (languages.size - 1)) / languages.size >= LocalDensity.current.fontScale * 130.dp
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // Example: with maxWidth 600dp, spacing 12dp and four languages, each share is (600 − 36)
        // / 4 = 141dp. At fontScale 1 that meets the 130dp threshold, but at fontScale 1.2 the
        // threshold is 156dp, so the weighted layout is used. An empty list draws an empty row.
        languages.forEach { language: Lang ->
            val isSelected: Boolean = language == selectedLanguage
            // Compact mode shrinks the minimum height from 64dp to 52dp and the corner radius from
            // 18dp to 14dp; KioskColors(palette) is built again at each use.
            PressableSurface(
                onClick = { onSelect(language) },
                modifier = Modifier
                    .heightIn(min = if (compact) 52.dp else 64.dp)
                    .then(
                        if (useFullWidth) {
                            // With room to spare, each button wraps its label but is never
                            // narrower than 120dp.
                            Modifier.widthIn(min = 120.dp)
                        } else {
                            // Otherwise every button takes an equal weighted share of the row's
                            // width, capped at 148dp each.
                            Modifier.weight(1f).widthIn(max = 148.dp)
                        }
                    ),
                shape = RoundedCornerShape(if (compact) 14.dp else 18.dp),
                color = if (isSelected) KioskColors(palette).accent else Color.Transparent,
                border = if (isSelected) null else KioskColors(palette).outline.copy(alpha = 0.55f),
                contentDescription = language.nativeName,
                content = {
                    // The label is drawn in a row, the scope LanguageButtonContent takes.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // LanguageButtonContent returns a lambda rather than drawing directly, so
                        // it is invoked here with this Row as its scope and the current composer.
                        LanguageButtonContent(useFullWidth, language, isSelected, palette)(this, currentComposer, 0)
                    }
                }
            )
        }
    }
}
