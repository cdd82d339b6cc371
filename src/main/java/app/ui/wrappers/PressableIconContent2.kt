/*
 * Holds an icon, an enabled flag and a tint. When invoked, it hands d_2.c the icon, the tint and
 * the theme's icon size from LocalKioskDimens.
 */
package app.ui.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import be.zallelin.kiosk.ui.theme.KioskIcon
import org.slf4j.helpers.d_2
import be.zallelin.kiosk.ui.theme.LocalKioskDimens

internal class PressableIconContent2(
    private val icon: KioskIcon,
    private val enabled: Boolean,
    private val tint: Color,
) {

    @Composable
    operator fun invoke() {
        // When disabled, only the alpha is replaced and the tint's colour stays the same, so any
        // tint becomes 35% opaque.
        val iconTint = if (!enabled) tint.copy(alpha = .35f) else tint
        d_2.c(
            icon,
            iconTint,
            Modifier,
            LocalKioskDimens.current.iconSize,
        )
    }
}
