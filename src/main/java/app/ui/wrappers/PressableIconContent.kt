/*
 * Draws the inside of a pressable button as one centered row: a leading loading indicator or icon,
 * the label, and an optional trailing icon. Everything in the row is tinted with the one color
 * passed in. Padding, icon size and text style come from the kiosk dimension and typography
 * locals.
 */
package app.ui.wrappers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.kiosk.util.LoadingIndicator
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/**
 * Leading loading indicator or icon, the label text and an optional trailing icon.
 */
@Composable
fun PressableIconContent(
    loading: Boolean,
    color: Color,
    icon: KioskIcon?,
    text: String,
    trailingIcon: KioskIcon?,
) {
    val dimens = LocalKioskDimens.current
    // The compact form factor gets 16dp of side padding, and every other form factor gets 24dp.
    val horizontalPadding = if (dimens.formFactor == FormFactor.COMPACT) 16.dp else 24.dp
    Row(
        modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Loading takes precedence, so while loading the leading icon is not drawn even when one
        // is given.
        if (loading) {
            LoadingIndicator(size = dimens.iconSize, color = color)
            Spacer(Modifier.width(12.dp))
        } else if (icon != null) {
            org.slf4j.helpers.d_2.c(icon, color, size = dimens.iconSize)
            Spacer(Modifier.width(10.dp))
        }
        // Weight with fill = false lets the label shrink to leave room for the icons without
        // stretching to fill the row. A long label wraps to two lines and then ends in an
        // ellipsis.
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalKioskTypography.current.button,
        )
        // The trailing icon is shown whether or not loading is on, and its 10dp gap comes before
        // it.
        if (trailingIcon != null) {
            Spacer(Modifier.width(10.dp))
            org.slf4j.helpers.d_2.c(trailingIcon, color, size = dimens.iconSize)
        }
    }
}
