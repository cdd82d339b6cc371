/*
 * Builds, from plain parameters, a lambda that fills a Column with the home screen's logo, title,
 * watermark, activation status and bulleted lines, top to bottom. Two flags steer the layout:
 * compact tightens sizes and gaps, and emphasized shrinks the title on roomy screens and can drop
 * the watermark. Each block is skipped when its input is null, blank or empty, and its leading
 * spacer goes with it. Typography is read from LocalKioskTypography when the lambda runs during
 * composition, not when it is built.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.ui.theme.KioskColors

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.data.Layout
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIconImage
import be.zallelin.kiosk.ui.theme.KioskIcon
import app.design.KioskDimens
import app.messages.LocalizedMessages
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/**
 * The home screen's column content: the big logo, the title, the watermark line, the
 * activation status with a pin icon and the bulleted item lines.
 */
internal fun homeScreenContent(
    visuals: HomeVisuals,
    emphasized: Boolean,
    compact: Boolean,
    colors: KioskColors,
    text: String,
    source: Layout,
    itemLines: ArrayList<String>,
    dimens: KioskDimens,
    watermarkMessage: String,
    watermarkHash: Color,
    activationStatusMessage: String,
    brand: Brand,
    messagesObject: LocalizedMessages,
): @Composable ColumnScope.() -> Unit = {
    val bigLogo = visuals.bigLogo
    if (bigLogo != null) {
        // The height follows only the form factor, while the width cap follows compact.
        // ContentScale.Fit keeps the logo inside both, so a TALL, non-compact screen gives a box
        // 104 dp high and at most 380 dp wide.
        val logoHeight = when (dimens.formFactor) {
            FormFactor.COMPACT -> 56.dp
            FormFactor.TALL -> 104.dp
            FormFactor.WIDE -> 96.dp
        }
        Image(
            bitmap = bigLogo,
            contentDescription = brand.name,
            modifier = Modifier.height(logoHeight).widthIn(max = if (compact) 220.dp else 380.dp),
            contentScale = ContentScale.Fit,
        )
        // This spacer sits inside the logo branch, so without a logo the title starts with no gap
        // above it.
        Spacer(Modifier.height(if (compact) dimens.spacingSmall.dp else dimens.spacingLarge.dp))
    }

    var titleStyle = LocalKioskTypography.current.headline
    // An emphasized home on a roomy screen gets a smaller title.
    if (emphasized && !compact) {
        // Line height is scaled with the font size to keep the spacing in proportion. For example,
        // a 40 sp headline on 48 sp lines becomes 32 sp on 38.4 sp.
        titleStyle = titleStyle.copy(
            fontSize = titleStyle.fontSize * 0.8f,
            lineHeight = titleStyle.lineHeight * 0.8f,
        )
    }
    Text(text, color = colors.onBackground, style = titleStyle)

    // The watermark line is left out when an emphasized home is compact or shows its item lines instead.
    if (!(emphasized && (compact || source.linesReplaceWatermark && itemLines.isNotEmpty()))) {
        // && binds tighter than ||, so the line is hidden only when emphasized and either compact
        // or replaced by lines. An emphasized roomy home whose layout sets linesReplaceWatermark
        // but has no item lines still shows it.
        Spacer(Modifier.height(if (compact) 8.dp else dimens.spacingSmall.dp))
        Text(watermarkMessage, color = watermarkHash, style = LocalKioskTypography.current.body)
    }

    if (activationStatusMessage.isNotBlank()) {
        // The large gap is used only when the screen is neither compact nor emphasized. The item
        // list below follows the same rule.
        Spacer(Modifier.height(if (!compact && !emphasized) dimens.spacingLarge.dp else dimens.spacingSmall.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            KioskIconImage(KioskIcon.PIN, colors.accent, size = dimens.iconSize.dp)
            Spacer(Modifier.width(10.dp))
            // Like the title and watermark, the message is shown as given.
            Text(
                activationStatusMessage,
                color = colors.onBackground,
                style = LocalKioskTypography.current.label,
            )
        }
    }

    if (itemLines.isNotEmpty()) {
        Spacer(Modifier.height(if (!compact && !emphasized) dimens.spacingLarge.dp else dimens.spacingSmall.dp))
        Column(verticalArrangement = Arrangement.spacedBy(if (compact) 6.dp else 10.dp)) {
            for (line in itemLines) {
                // The Row aligns its children to the top, so the bullet's top padding sets how far
                // down it sits. A line that wraps stays with its dot beside the first row of text.
                Row {
                    // Round bullet in front of each line.
                    Box(
                        Modifier
                            .padding(top = if (compact) 7.dp else 9.dp)
                            .size(if (compact) 8.dp else 10.dp)
                            .background(colors.accent, CircleShape)
                    )
                    Spacer(Modifier.width(if (compact) 10.dp else 14.dp))
                    // Each item is cut to two lines, ending in an ellipsis.
                    Text(
                        line,
                        color = colors.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = LocalKioskTypography.current.body,
                    )
                }
            }
        }
    }
}
