package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.data.AvailabilityInfo
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskTypography
import be.zallelin.kiosk.ui.theme.LocalMessages

/**
 * The welcome screen's availability line: a dot (green while taxis are available, red otherwise),
 * the nearest taxi's arrival and, with [showVehicleCount], the number of free taxis. Nothing is
 * drawn without a feed, while its status is unknown, or when it gives neither figure.
 */
@Composable
fun AvailabilityStatus(info: AvailabilityInfo?, showVehicleCount: Boolean) {
    if (info == null || info.status == "unknown") return
    val strings = LocalMessages.current
    val colors = LocalKioskColors.current
    val parts = listOfNotNull(
        info.etaMin?.let(strings::etaText),
        info.vehiclesAvailable?.takeIf { showVehicleCount }?.let(strings::taxiLabel),
    )
    if (parts.isEmpty()) return
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .size(12.dp)
                .background(if (info.status == "available") colors.success else colors.danger, CircleShape)
        )
        Spacer(Modifier.width(10.dp))
        Text(parts.joinToString(" · "), color = colors.ink, style = LocalKioskTypography.current.body)
    }
}
