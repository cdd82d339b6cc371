/*
 * Supplies a language button's label as row content. A selected language shows its native name,
 * with 20f passed to the modifier; any other language shows its code in upper case, with 8f. The
 * colour depends on a separate highlighted flag. When the composer reports nothing to run, the
 * group is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import app.design.AppTypography
import app.design.ColorScheme
import be.zallelin.kiosk.i18n.Lang
import java.util.Locale
import app.design.Typography

class LanguageButtonContent(
    val selected: Boolean,
    val language: Lang,
    val highlighted: Boolean,
    val colors: ColorScheme,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Unit {
        p1 as androidx.compose.foundation.layout.RowScope
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        val composerImpl = composer as androidx.compose.runtime.Composer
        if (composerImpl.shouldExecute(changed and 0x00000011 != 0x00000010, changed and 0x00000001)) {
            // For code "fr" when not selected, the label is "FR". Locale.ROOT keeps the
            // upper-casing the same under any device locale.
            b0.o_2.b(
                if (selected) language.nativeName else language.code.uppercase(Locale.ROOT),
                v.i.i(androidx.compose.ui.Modifier, if (selected) 20f else 8f, 0.0f, 2),
                // The highlighted (chosen) language sits on the accent colour, so its label takes the colour drawn on it.
                if (highlighted) colors.onSecondary else colors.onSurface,
                null,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                (composerImpl.consume(AppTypography.LocalTypography) as Typography).buttonLabel,
                composer,
                0,
                24576,
                114680,
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
