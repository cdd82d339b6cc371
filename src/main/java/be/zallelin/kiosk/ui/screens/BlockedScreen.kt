/*
 * Two plain pieces drawn on the kiosk theme. BlockedScreen fills the screen with the background
 * colour and centres the brand above a service-unavailable line. CornerBadge draws a short label
 * on an accent-coloured rounded tag, placed by the caller's modifier. Both read colours and type
 * styles from the theme locals, so they follow the surrounding theme.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography
import be.zallelin.kiosk.ui.theme.LocalMessages

/** Shown while the backend has disabled this kiosk: the brand and that the service is unavailable. */
@Composable
fun BlockedScreen(brand: Brand) {
    val colors = LocalKioskColors.current
    val typography = LocalKioskTypography.current
    Column(
        Modifier.fillMaxSize().background(colors.background).padding(LocalKioskDimens.current.screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reading the logo into a local lets the null check narrow it for Image; without a logo,
        // the brand name is shown as text instead.
        val logo = brand.logo
        if (logo != null) {
            // The height is capped at 120 dp, so a tall logo shrinks rather than pushing the
            // message down.
            Image(logo, brand.name, Modifier.heightIn(max = 120.dp))
        } else {
            Text(brand.name, style = typography.headline, color = colors.textPrimary)
        }
        Spacer(Modifier.height(32.dp))
        Text(
            LocalMessages.current.serviceUnavailable(),
            style = typography.title,
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
        )
    }
}

/** A small label in a corner of the screen, e.g. the demo-mode badge. */
@Composable
fun CornerBadge(label: String, modifier: Modifier = Modifier) {
    val colors = LocalKioskColors.current
    // The outer padding leaves a 12 dp margin outside the tag, and the inner padding is the space
    // between the tag's edge and the label. Swapping them changes the tag's size.
    Box(
        modifier
            .padding(12.dp)
            .background(colors.accent, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        Text(label, style = LocalKioskTypography.current.caption, color = colors.onAccent)
    }
}
