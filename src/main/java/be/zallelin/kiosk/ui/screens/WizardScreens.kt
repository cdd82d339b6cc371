@file:JvmMultifileClass
@file:JvmName("WizardScreensKt")

package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.kiosk.util.IconActionButton
import app.kiosk.util.PressableSurface
import app.kiosk.util.StatusMessage
import app.messages.LocalizedMessages
import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.Layout
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.ui.components.ButtonKind
import be.zallelin.kiosk.ui.components.KioskIconButton
import be.zallelin.kiosk.ui.theme.KioskIcon
import be.zallelin.kiosk.ui.theme.KioskIconImage
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography
import be.zallelin.kiosk.ui.theme.LocalMessages
import java.time.LocalDate
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import qrcode.QrEncoder

/**
 * The payment line of a booking: paid and refunded first, then "pay the driver" unless the booking
 * is on account.
 */
fun paymentStatusText(booking: Booking, strings: LocalizedMessages): String = when {
    booking.paymentStatus == "paid" -> strings.paidLabel()
    booking.paymentStatus == "refunded" -> strings.refundedLabel()
    booking.paymentStatus != "on_account" && booking.paymentMethod != "account" -> strings.payDriverLabel()
    else -> strings.onAccountLabel()
}

/** The QR code of [data] as a [size] square: dark modules on white, with a one-module quiet zone. */
@Composable
@JvmName("drawQrCode")
fun drawQrCode(data: String, size: Dp, modifier: Modifier? = null, contentDescription: String? = null) {
    val matrix = remember(data) {
        QrEncoder.encode(data, BarcodeFormat.QR_CODE, mapOf(EncodeHintType.MARGIN to 1))
    }
    val described = if (contentDescription != null) {
        Modifier.semantics { this.contentDescription = contentDescription }
    } else {
        Modifier
    }
    Canvas((modifier ?: Modifier).size(size).background(Color.White).then(described)) {
        val cell = this.size.width / matrix.size
        for (y in 0 until matrix.size) {
            for (x in 0 until matrix.size) {
                if (matrix.get(x, y)) {
                    drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
                }
            }
        }
    }
}

/** The booking's tracking QR code on the summary, without a description. */
@Composable
@JvmName("StepHeader")
fun StepHeader(data: String, size: Dp, modifier: Modifier?) {
    drawQrCode(data, size, modifier)
}

/** A button with an optional leading [icon]; [description] is read out instead of the label when set. */
@Composable
fun ActionButton(label: String, enabled: Boolean = true, onClick: () -> Unit, description: String? = null, icon: KioskIcon? = null) {
    val described = if (description != null) Modifier.semantics { contentDescription = description } else Modifier
    app.kiosk.util.ActionButton(label, onClick, described, ButtonKind.SECONDARY, enabled, leadingIcon = icon)
}

/** A large start card: icon, title and detail line; the [primary] card is the selected one. */
@Composable
fun DrawActionCard(
    title: String,
    detail: String,
    icon: KioskIcon,
    primary: Boolean,
    onClick: () -> Unit,
    emphasized: Boolean = false,
    expanded: Boolean = false,
) {
    val modifier = if (emphasized || expanded) Modifier.fillMaxWidth().padding(vertical = 4.dp) else Modifier.fillMaxWidth()
    IconActionButton(title, onClick, modifier, detail, icon, primary)
}

/** A choice card of the start choices: icon, title and subtitle. */
@Composable
fun ChoiceCard(title: String, subtitle: String, icon: KioskIcon, onClick: () -> Unit) {
    IconActionButton(title, onClick, Modifier.fillMaxWidth(), subtitle, icon)
}

/** A selectable option with icon, title and subtitle. */
@Composable
fun OptionTile(title: String, subtitle: String, icon: KioskIcon, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    IconActionButton(title, onClick, modifier, subtitle, icon, selected)
}

/** A smaller secondary action: icon and label on one button. */
@Composable
fun IconTextButton(label: String, icon: KioskIcon, onClick: () -> Unit, modifier: Modifier = Modifier) {
    app.kiosk.util.ActionButton(label, onClick, modifier, ButtonKind.SECONDARY, leadingIcon = icon)
}

/** An option chip with title and subtitle, greyed out and not pressable when not [enabled]. */
@Composable
fun showColoredChip(title: String, enabled: Boolean, subtitle: String, onClick: () -> Unit) {
    val colors = LocalKioskColors.current
    PressableSurface(onClick, Modifier.fillMaxWidth(), enabled, color = if (enabled) colors.surface else colors.panel, border = colors.outline) {
        Column(Modifier.fillMaxWidth().padding(LocalKioskDimens.current.gapSmall)) {
            Text(title, color = if (enabled) colors.ink else colors.inkMuted, style = LocalKioskTypography.current.label)
            Text(subtitle, color = colors.inkMuted, style = LocalKioskTypography.current.caption)
        }
    }
}

/** A full-width action with a title and a detail line under it. */
@Composable
fun showActionButton(title: String, detail: String, onClick: () -> Unit) {
    IconActionButton(title, onClick, Modifier.fillMaxWidth(), detail)
}

/** An icon followed by its label on one line. */
@Composable
fun iconWithLabel(icon: KioskIcon, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        KioskIconImage(icon, LocalKioskColors.current.inkMuted, size = LocalKioskDimens.current.iconSize)
        Spacer(Modifier.width(10.dp))
        Text(text, color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.body)
    }
}

/** A section with an icon, a title and a hint line above its [content]. */
@Composable
fun drawIconLabel(icon: KioskIcon, title: String, hint: String?, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        iconWithLabel(icon, title)
        if (hint != null) Text(hint, color = LocalKioskColors.current.inkMuted, style = LocalKioskTypography.current.caption)
        Spacer(Modifier.size(LocalKioskDimens.current.gapSmall))
        content()
    }
}

/** A small label in capitals. */
@Composable
fun uppercaseLabel(text: String, modifier: Modifier) {
    Text(text.uppercase(), modifier, color = LocalKioskColors.current.inkMuted, style = LocalKioskTypography.current.caption)
}

/** A card-like column on the surface colour holding [content]. */
@Composable
fun ScreenContainer(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    val dimens = LocalKioskDimens.current
    Column(
        modifier.fillMaxWidth().background(LocalKioskColors.current.surface, RoundedCornerShape(dimens.cardCornerRadius)).padding(dimens.screenPadding),
        content = content,
    )
}

/** The brand's logo, or its taxi icon, over the kiosk's [name]. */
@Composable
fun BrandTitle(brand: Brand, name: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        BrandLogo(brand, LocalKioskColors.current.ink, height = 56.dp)
        Text(name, color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.headline)
    }
}

/** Fixed text, such as a command, in a bordered block. */
@Composable
fun CodeBlock(text: String, modifier: Modifier = Modifier) {
    val colors = LocalKioskColors.current
    Text(
        text,
        modifier.background(colors.panel, RoundedCornerShape(8.dp)).border(1.dp, colors.outline, RoundedCornerShape(8.dp)).padding(10.dp),
        color = colors.ink,
        style = LocalKioskTypography.current.caption,
    )
}

/** A section heading. */
@Composable
fun SectionTitle(text: String) {
    SectionTitle(text, false)
}

/** A section heading, in the muted colour when [muted]. */
@Composable
fun SectionTitle(text: String, muted: Boolean = false) {
    val colors = LocalKioskColors.current
    Text(text, Modifier.padding(bottom = 6.dp), color = if (muted) colors.inkMuted else colors.ink, style = LocalKioskTypography.current.heading)
}

/** An information banner. */
@Composable
fun InfoMessage(text: String) {
    StatusMessage(text)
}

/** The price in large type. */
@Composable
fun showPriceLine(text: String) {
    Text(text, color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.price)
}

/** A day of the date strip: today, tomorrow or day and month, marked when it is the [selected] one. */
@Composable
fun DateButton(date: LocalDate, selected: LocalDate?, strings: LocalizedMessages, dense: Boolean, onClick: () -> Unit) {
    val colors = LocalKioskColors.current
    val today = LocalDate.now(app.messages.Formats.BRUSSELS)
    val label = when (date) {
        today -> strings.todayLabel()
        today.plusDays(1) -> strings.tomorrowLabel()
        else -> strings.dayMonthLabel(date)
    }
    val on = date == selected
    PressableSurface(
        onClick, Modifier.widthIn(min = if (dense) 96.dp else 128.dp),
        color = if (on) colors.primary else colors.surface, border = if (on) null else colors.outline,
    ) {
        Column(Modifier.padding(if (dense) 8.dp else 14.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(label, color = if (on) colors.onPrimary else colors.ink, style = LocalKioskTypography.current.label)
            Text(strings.dateMeta(date), color = if (on) colors.onPrimary else colors.inkMuted, style = LocalKioskTypography.current.caption)
        }
    }
}

/** A value between an up and a down button, with its unit under it. */
@Composable
@JvmName("counterControl")
fun NumberStepper(value: String, upLabel: String, unitLabel: String, downLabel: String, onIncrement: () -> Unit, onDecrement: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        KioskIconButton(KioskIcon.PLUS, upLabel, onIncrement)
        Text(value, color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.display)
        Text(unitLabel, color = LocalKioskColors.current.inkMuted, style = LocalKioskTypography.current.caption)
        KioskIconButton(KioskIcon.MINUS, downLabel, onDecrement)
    }
}

/**
 * The home background: the video or image of the [layout] (the downloaded ones in [visuals]) under
 * the overlay it asks for, or the plain background colour; [enabled] false shows only the colour.
 */
@Composable
internal fun DrawLayoutBackground(layout: Layout, visuals: HomeVisuals, enabled: Boolean, modifier: Modifier) {
    val colors = LocalKioskColors.current
    Box(modifier.background(colors.background)) {
        val image = visuals.image
        if (enabled && layout.background.type != "color" && image != null) {
            Image(image, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            Box(Modifier.fillMaxSize().background(colors.background.copy(alpha = layout.background.overlayOpacity.toFloat())))
        }
    }
}
