/*
 * Renders either an icon or one line of text, with the icon taking priority; when both are null
 * nothing is drawn. enabled and pressed choose the colour and its alpha, while selected chooses
 * the icon size or text style.
 */
package app.ui.wrappers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.ui.theme.KioskColors
import be.zallelin.kiosk.ui.theme.KioskIcon
import org.slf4j.helpers.d_2
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

internal class PressableLabelContent(
    private val enabled: Boolean,
    private val colors: KioskColors,
    private val icon: KioskIcon?,
    private val pressed: Boolean,
    private val selected: Boolean,
    private val text: String?,
) {

    @Composable
    operator fun invoke() {
        val contentColor = if (enabled) colors.accent else colors.textPrimary
        // copy replaces the colour's alpha outright. For example, enabled and not pressed gives
        // the accent colour at alpha .4, whatever alpha the accent had.
        val alpha = if (pressed) 1f else .4f
        when {
            icon != null -> {
                // Selected icons use the theme's icon size; otherwise the size is a fixed 24dp.
                d_2.c(
                    icon,
                    contentColor.copy(alpha = alpha),
                    Modifier,
                    if (selected) LocalKioskDimens.current.iconSize else 24.dp,
                )
            }
            text != null -> {
                // Text is kept to one line and clipped without an ellipsis; selected switches the
                // style from titleMedium to titleLarge.
                Text(
                    text = text,
                    color = contentColor.copy(alpha = alpha),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Clip,
                    maxLines = 1,
                    style = if (selected) LocalKioskTypography.current.titleLarge else LocalKioskTypography.current.titleMedium,
                )
            }
        }
    }
}
