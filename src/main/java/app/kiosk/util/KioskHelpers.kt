/*
 * Builds the kiosk's reusable Compose widgets from the theme colour, size and typography locals
 * read during composition, and finds attached USB printers. Most clickable widgets go through
 * PressableSurface, which owns the interaction source, press scale, pressed overlay and focus
 * ring; ActionButton, IconActionButton, IconWithLabel and the segment items only pick the colours,
 * borders and content they hand it. ConfirmationCard is built on ActionButton, and LoadingMessage
 * and loading buttons reuse LoadingIndicator. listPrinters filters the USB manager's device map
 * through findPrinterEndpoint, which picks the first bulk OUT endpoint on a printer-class
 * interface.
 */
@file:JvmName("KioskHelpers")

package app.kiosk.util

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.ui.components.ButtonKind
import be.zallelin.kiosk.ui.components.Tone
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon
import be.zallelin.kiosk.ui.theme.KioskIconImage
import be.zallelin.kiosk.ui.theme.rememberSpinnerRotation
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/** Shared Compose components for the kiosk screens and USB printer lookup. */

@Composable
internal fun LoadingMessage(
    text: String,
    modifier: Modifier = Modifier,
) {
    val dimens = LocalKioskDimens.current
    // Spinner, gap and centred text are stacked vertically; the column fills the width so that
    // centring is measured against the full row rather than the widest child.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = dimens.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spinner has a fixed 56 dp size whatever the form factor, and its colour falls back
        // to LoadingIndicator's onSurface default.
        LoadingIndicator(size = 56.dp)
        Spacer(Modifier.height(dimens.spacingSmall))
        Text(
            text = text,
            color = LocalKioskColors.current.onSurface,
            textAlign = TextAlign.Center,
            style = LocalKioskTypography.current.subtitle,
        )
    }
}

/**
 * Full-width row with an optional icon badge, a title, an optional subtitle and a trailing slot;
 * selected swaps the background to surfaceHighlight, widens the border to 3 dp in accent and tints
 * the badge accent.
 */
@Composable
internal fun IconActionButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: KioskIcon? = null,
    selected: Boolean = false,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) {
    val colors = LocalKioskColors.current
    val dimens = LocalKioskDimens.current

    // The minimum height is the theme button height plus 12 dp, which leaves room for a title and
    // subtitle, and content is left-aligned instead of PressableSurface's centred default.
    PressableSurface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = dimens.buttonHeight + 12.dp),
        color = if (selected) colors.surfaceHighlight else colors.surface,
        border = if (selected) colors.accent else colors.outline,
        borderWidth = if (selected) 3.dp else 2.dp,
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.spacingLarge),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge and its spacer are emitted together, so without an icon the text starts
            // right at the horizontal padding.
            if (icon != null) {
                IconBadge(icon = icon, tint = if (selected) colors.accent else colors.onSurface)
                Spacer(Modifier.width(dimens.spacingSmall))
            }
            // weight(1f) gives the text column all width left after the badge and trailing
            // content, so long titles wrap instead of pushing the trailing slot off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = colors.onSurface, style = LocalKioskTypography.current.subtitle)
                if (subtitle != null) {
                    Text(text = subtitle, color = colors.onSurfaceVariant, style = LocalKioskTypography.current.body)
                }
            }
            // The trailing lambda runs with this Row as its receiver, so it can use RowScope
            // modifiers such as weight or align.
            trailing?.invoke(this)
        }
    }
}

/** Square icon button; dims its border and drops its background when disabled. */
@Composable
internal fun IconWithLabel(
    icon: KioskIcon,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: Dp = LocalKioskDimens.current.buttonHeight,
    background: Color = LocalKioskColors.current.surface,
    tint: Color = LocalKioskColors.current.onSurface,
    border: Color? = LocalKioskColors.current.outline,
) {
    // size is applied to both axes, so the button is always square. A null border stays null when
    // disabled because copy is only called through the safe call.
    PressableSurface(
        onClick = onClick,
        modifier = modifier.size(size),
        enabled = enabled,
        color = if (enabled) background else Color.Transparent,
        border = if (enabled) border else border?.copy(alpha = 0.4f),
        contentDescription = description,
    ) {
        // The disabled icon keeps its hue at 40% alpha, matching the dimmed border; the icon size
        // comes from the theme, not from the button size.
        KioskIconImage(
            icon = icon,
            tint = if (enabled) tint else tint.copy(alpha = 0.4f),
            size = LocalKioskDimens.current.iconSize,
        )
    }
}

/**
 * Text button whose colours are chosen from kind and enabled, with optional leading and trailing
 * icons and a loading state. The minHeight default is read from the theme at call time, giving
 * primary buttons the taller primaryButtonHeight.
 */
@Composable
@JvmName("ActionButton")
internal fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    kind: ButtonKind = ButtonKind.PRIMARY,
    enabled: Boolean = true,
    leadingIcon: KioskIcon? = null,
    trailingIcon: KioskIcon? = null,
    minHeight: Dp = if (kind == ButtonKind.PRIMARY) {
        LocalKioskDimens.current.primaryButtonHeight
    } else {
        LocalKioskDimens.current.buttonHeight
    },
    loading: Boolean = false,
) {
    val colors = LocalKioskColors.current

    // container, content and border colour for the current kind and state
    val (container, contentColor, border) = when {
        // Branch order matters: the disabled checks come first, so a disabled button ignores its
        // kind's colours. A disabled primary gets a filled surfaceVariant look, while every other
        // disabled kind turns transparent with a half-alpha outline.
        !enabled && kind == ButtonKind.PRIMARY ->
            Triple(colors.surfaceVariant, colors.onSurfaceVariant, null)
        !enabled ->
            Triple(Color.Transparent, colors.onSurfaceVariant.copy(alpha = 0.7f), colors.outline.copy(alpha = 0.5f))
        // A primary button gets a border only when the theme's primaryOutlined flag is set, and
        // that border is drawn in onSurface.
        kind == ButtonKind.PRIMARY ->
            Triple(colors.primary, colors.onPrimary, if (colors.primaryOutlined) colors.onSurface else null)
        kind == ButtonKind.SECONDARY ->
            Triple(colors.surface, colors.onSurface, colors.outline)
        kind == ButtonKind.DANGER ->
            Triple(colors.dangerContainer, colors.danger, colors.danger.copy(alpha = 0.45f))
        // Any kind not matched above falls through to the transparent, borderless look with
        // onSurface content.
        kind == ButtonKind.ON_PRIMARY ->
            Triple(colors.primaryLight, colors.primaryDark, null)
        else ->
            Triple(Color.Transparent, colors.onSurface, null)
    }

    // Loading also disables clicks, so a running action cannot be triggered again, but the colours
    // depend only on enabled, so a loading button keeps its active look.
    PressableSurface(
        onClick = onClick,
        modifier = modifier.heightIn(min = minHeight),
        enabled = enabled && !loading,
        color = container,
        border = border,
        pressedColor = if (kind == ButtonKind.ON_PRIMARY) {
            // ON_PRIMARY buttons sit on a primary-coloured background, so their press overlay is a
            // 12% white tint instead of the usual onSurface tint.
            Color.White.copy(alpha = 0.12f)
        } else {
            colors.onSurface.copy(alpha = 0.1f)
        },
    ) {
        if (loading) {
            // The spinner replaces the whole row. Height still respects minHeight, but the width
            // shrinks to the 24 dp spinner unless the modifier sets one.
            LoadingIndicator(size = 24.dp, color = contentColor)
        } else {
            // The 16 dp side padding and 8 dp gaps apply only to the label row, so icons and text
            // stay evenly spaced whichever icons are present.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (leadingIcon != null) {
                    KioskIconImage(icon = leadingIcon, tint = contentColor, size = LocalKioskDimens.current.iconSize)
                }
                Text(text = text, color = contentColor, style = LocalKioskTypography.current.subtitle)
                if (trailingIcon != null) {
                    KioskIconImage(icon = trailingIcon, tint = contentColor, size = LocalKioskDimens.current.iconSize)
                }
            }
        }
    }
}

/**
 * Modal card over a dimming scrim with a title, optional icon, message and custom content, plus
 * one or two buttons laid out according to the form factor.
 */
@Composable
internal fun ConfirmationCard(
    title: String,
    primaryText: String,
    onPrimary: () -> Unit,
    modifier: Modifier = Modifier,
    message: String? = null,
    icon: KioskIcon? = null,
    tone: Tone = Tone.INFO,
    secondaryLabel: String? = null,
    onSecondary: (() -> Unit)? = null,
    kind: ButtonKind = ButtonKind.PRIMARY,
    content: (@Composable () -> Unit)? = null,
) {
    val colors = LocalKioskColors.current
    val dimens = LocalKioskDimens.current

    // Full-screen scrim that swallows clicks behind the card
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colors.onSurface.copy(alpha = 0.62f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            )
            .padding(dimens.screenPadding),
        contentAlignment = Alignment.Center,
    ) {
        // The card is capped at 520 dp on TALL screens and 640 dp otherwise. Because fillMaxWidth
        // comes after widthIn, the card takes the full width up to that cap.
        Column(
            modifier = Modifier
                .widthIn(max = if (dimens.formFactor == FormFactor.TALL) 520.dp else 640.dp)
                .fillMaxWidth()
                .background(colors.surface, RoundedCornerShape(dimens.cardCornerRadius))
                .padding(dimens.spacingLarge),
        ) {
            if (icon != null) {
                // The badge background follows tone: warning and danger use their containers and
                // any other tone uses the highlight. Only danger also tints the icon.
                IconBadge(
                    icon = icon,
                    background = when (tone) {
                        Tone.WARNING -> colors.warningContainer
                        Tone.DANGER -> colors.dangerContainer
                        else -> colors.surfaceHighlight
                    },
                    tint = if (tone == Tone.DANGER) colors.danger else colors.onSurface,
                )
                Spacer(Modifier.height(dimens.spacingSmall))
            }

            Text(text = title, color = colors.onSurface, style = LocalKioskTypography.current.title)

            // A null or blank message is skipped together with its 10 dp gap, so an empty string
            // adds no space.
            if (!message.isNullOrBlank()) {
                Spacer(Modifier.height(10.dp))
                Text(text = message, color = colors.onSurface, style = LocalKioskTypography.current.body)
            }

            if (content != null) {
                Spacer(Modifier.height(dimens.spacingSmall))
                content()
            }

            Spacer(Modifier.height(dimens.spacingLarge))

            // Outside WIDE, the buttons are stacked at full width with the primary on top. WIDE
            // puts them in one row, secondary first and primary last.
            if (dimens.formFactor != FormFactor.WIDE) {
                ActionButton(text = primaryText, onClick = onPrimary, modifier = Modifier.fillMaxWidth(), kind = kind)

                // The secondary button needs both a label and a callback; if either is missing,
                // the button is omitted.
                if (secondaryLabel != null && onSecondary != null) {
                    Spacer(Modifier.height(dimens.spacingSmall))
                    ActionButton(
                        text = secondaryLabel,
                        onClick = onSecondary,
                        modifier = Modifier.fillMaxWidth(),
                        kind = ButtonKind.SECONDARY,
                    )
                }
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
                    verticalAlignment = Alignment.Top,
                ) {
                    if (secondaryLabel != null && onSecondary != null) {
                        // Both row buttons have weight 1 and primaryButtonHeight, so they match in
                        // width and height. With no secondary, the primary alone fills the row.
                        ActionButton(
                            text = secondaryLabel,
                            onClick = onSecondary,
                            modifier = Modifier.weight(1f),
                            kind = ButtonKind.SECONDARY,
                            minHeight = dimens.primaryButtonHeight,
                        )
                    }
                    ActionButton(
                        text = primaryText,
                        onClick = onPrimary,
                        modifier = Modifier.weight(1f),
                        kind = kind,
                        minHeight = dimens.primaryButtonHeight,
                    )
                }
            }
        }
    }
}

/**
 * Inline banner whose background and foreground colours come from tone. The when has no else
 * branch, so it must cover every Tone entry.
 */
@Composable
internal fun StatusMessage(
    text: String,
    modifier: Modifier = Modifier,
    tone: Tone = Tone.INFO,
    icon: KioskIcon? = null,
    largeText: String? = null,
) {
    val colors = LocalKioskColors.current
    val dimens = LocalKioskDimens.current

    val (background, foreground) = when (tone) {
        Tone.INFO -> colors.surfaceHighlight to colors.onSurface
        Tone.WARNING -> colors.warningContainer to colors.onSurface
        Tone.DANGER -> colors.dangerContainer to colors.danger
        // Success has no container colour of its own, so its background is the success colour at
        // 12% alpha.
        Tone.SUCCESS -> colors.success.copy(alpha = 0.12f) to colors.success
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(background, RoundedCornerShape(dimens.cornerRadius))
            .padding(dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            KioskIconImage(icon = icon, tint = foreground, size = dimens.iconSize)
            Spacer(Modifier.width(12.dp))
        }

        Column(modifier = Modifier.weight(1f)) {
            // largeText is an optional heading above text. With DANGER and a heading, the heading
            // takes the danger colour and the body goes back to onSurface; with DANGER and no
            // heading, the body itself is danger-coloured.
            if (largeText != null) {
                Text(
                    text = largeText,
                    color = if (tone == Tone.DANGER) foreground else colors.onSurface,
                    style = LocalKioskTypography.current.label,
                )
            }
            Text(
                text = text,
                color = if (tone == Tone.DANGER && largeText == null) foreground else colors.onSurface,
                style = LocalKioskTypography.current.body,
            )
        }
    }
}

/**
 * Rounded square whose corner radius (28%) and icon size (56%) scale with size. For example, a 48
 * dp badge gets about 13.4 dp corners and a 26.9 dp icon.
 */
@Composable
internal fun IconBadge(
    icon: KioskIcon,
    modifier: Modifier = Modifier,
    size: Dp = LocalKioskDimens.current.badgeSize,
    background: Color = LocalKioskColors.current.surfaceHighlight,
    tint: Color = LocalKioskColors.current.onSurface,
) {
    Box(
        modifier = modifier
            .size(size)
            .background(background, RoundedCornerShape(size * 0.28f)),
        contentAlignment = Alignment.Center,
    ) {
        KioskIconImage(icon = icon, tint = tint, size = size * 0.56f)
    }
}

/** Clickable box with press scaling, a pressed overlay and a focus ring. */
@Composable
@JvmName("PressableSurface")
internal fun PressableSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(LocalKioskDimens.current.cornerRadius),
    color: Color = Color.Transparent,
    border: Color? = null,
    borderWidth: Dp = 2.dp,
    pressedColor: Color = LocalKioskColors.current.onSurface.copy(alpha = 0.1f),
    contentDescription: String? = null,
    role: Role = Role.Button,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit,
) {
    // One remembered interaction source feeds both clickable and the pressed and focused reads, so
    // the visual feedback follows real clicks and survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed = interactionSource.collectIsPressedAsState()
    val focused = interactionSource.collectIsFocusedAsState()
    // A press shrinks the surface to 98% over 90 ms, and only while enabled, so a disabled surface
    // never animates.
    val scale = animateFloatAsState(
        targetValue = if (pressed.value && enabled) 0.98f else 1f,
        animationSpec = tween(durationMillis = 90),
    )
    val focusColor = LocalKioskColors.current.accent

    // Modifier order matters: the graphics layer scales everything after it, and clip(shape) keeps
    // the edge-to-edge pressed overlay rectangle inside the rounded shape.
    val surfaceModifier = modifier
        .graphicsLayer {
            scaleX = scale.value
            scaleY = scale.value
        }
        .clip(shape)
        .background(color, shape)
        .then(if (border != null) Modifier.border(borderWidth, border, shape) else Modifier)
        .then(if (focused.value) Modifier.border(4.dp, focusColor, shape) else Modifier)
        .drawWithContent {
            drawContent()
            // The overlay is painted after the content, so it also tints icons and text; it is
            // skipped when disabled even if a press is reported.
            if (enabled && pressed.value) drawRect(pressedColor)
        }
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = role,
            onClick = onClick,
        )
        .then(
            if (contentDescription != null) {
                // A description is added to semantics only when one is given, so buttons without
                // one are left to be described by their child content.
                Modifier.semantics { this.contentDescription = contentDescription }
            } else {
                Modifier
            },
        )

    Box(modifier = surfaceModifier, contentAlignment = contentAlignment, content = content)
}

/** Fading hint at the bottom of a scrollable area, shown while more content follows. */
@Composable
internal fun BoxScope.ScrollHint(
    scroll: ScrollState,
    background: Color = LocalKioskColors.current.background,
    chipColor: Color = LocalKioskColors.current.onSurface,
    iconTint: Color = LocalKioskColors.current.surface,
) {
    // Returns before emitting anything once scrolling forward is impossible, either at the end or
    // when the content fits. The hint therefore disappears at the bottom and comes back after
    // scrolling up.
    if (!scroll.canScrollForward) return

    // A 56 dp band aligned to the bottom of the parent Box, fading from transparent to the
    // background colour so content under it appears to fade out.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(56.dp)
            .background(Brush.verticalGradient(listOf(background.copy(alpha = 0f), background))),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // A 56 by 28 dp pill, fully rounded by its 14 dp radius (half its height), holds the down
        // chevron 6 dp above the bottom edge.
        Box(
            modifier = Modifier
                .padding(bottom = 6.dp)
                .size(56.dp, 28.dp)
                .background(chipColor, RoundedCornerShape(14.dp)),
            contentAlignment = Alignment.Center,
        ) {
            KioskIconImage(icon = KioskIcon.CHEVRON_DOWN, tint = iconTint, size = 20.dp, strokeWidth = 2.6.dp)
        }
    }
}

/**
 * Row of equal-width segments with the tab role; the selected index gets the surface fill and an
 * accent border. It is exposed to JVM callers under the name OptionList.
 */
@Composable
@JvmName("OptionList")
internal fun SegmentedControl(
    options: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    itemHeight: Dp = if (LocalKioskDimens.current.formFactor == FormFactor.COMPACT) 48.dp else 56.dp,
) {
    val colors = LocalKioskColors.current
    val radius = LocalKioskDimens.current.cornerRadius

    Row(
        modifier = modifier
            .background(colors.surfaceVariant, RoundedCornerShape(radius))
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each option gets an equal share of the width through weight(1f). An out-of-range
        // selectedIndex, such as -1, leaves every segment unselected.
        options.forEachIndexed { index, label ->
            val selected = index == selectedIndex
            // The segment radius is the track radius minus the 4 dp track padding, which keeps the
            // corners concentric. For example, a 16 dp track gives 12 dp segments.
            PressableSurface(
                onClick = { onSelect(index) },
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = itemHeight),
                enabled = enabled,
                shape = RoundedCornerShape(radius - 4.dp),
                color = if (selected) colors.surface else Color.Transparent,
                border = if (selected) colors.accent else null,
                borderWidth = 2.dp,
                role = Role.Tab,
            ) {
                Text(
                    text = label,
                    color = if (selected) colors.onSurface else colors.onSurfaceVariant,
                    style = LocalKioskTypography.current.subtitle,
                )
            }
        }
    }
}

/**
 * A 32 dp circle: when checked, it is filled with accent and shows a check; otherwise it is an
 * empty outlined ring. It has no click handling of its own.
 */
@Composable
internal fun CheckMark(
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    val colors = LocalKioskColors.current
    Box(
        modifier = modifier
            .size(32.dp)
            .background(if (checked) colors.accent else Color.Transparent, CircleShape)
            .border(2.dp, if (checked) colors.accent else colors.outline, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (checked) {
            KioskIconImage(icon = KioskIcon.CHECK, tint = colors.onAccent, size = 20.dp, strokeWidth = 2.6.dp)
        }
    }
}

@Composable
@JvmName("LoadingIndicator")
internal fun LoadingIndicator(
    modifier: Modifier = Modifier,
    size: Dp,
    color: Color = LocalKioskColors.current.onSurface,
) {
    // The rotation state comes from rememberSpinnerRotation with these arguments; only its current
    // value is read, as the arc's start angle each time the canvas draws.
    val rotation = rememberSpinnerRotation(0f, 360f, 900, 40f)

    Canvas(modifier = modifier.size(size)) {
        // A 270 degree open arc leaves a 90 degree gap that makes the rotation visible. this.size
        // here is the canvas size, not the size parameter, and the stroke is 10% of its smaller
        // side: 5.6 dp for the 56 dp spinner, 2.4 dp for the 24 dp one.
        drawArc(
            color = color,
            startAngle = rotation.value,
            sweepAngle = 270f,
            useCenter = false,
            style = Stroke(width = this.size.minDimension * 0.1f, cap = StrokeCap.Round),
        )
    }
}

/** Returns the first printer-class interface of [device] together with its bulk OUT endpoint. */
fun findPrinterEndpoint(device: UsbDevice): Pair<UsbInterface, UsbEndpoint>? {
    // Interfaces are scanned in index order and the search returns at the first match, so with
    // several printer interfaces only the first one holding a suitable endpoint is used; a printer
    // interface without one is passed over.
    for (interfaceIndex in 0 until device.interfaceCount) {
        val usbInterface = device.getInterface(interfaceIndex)
        if (usbInterface.interfaceClass == UsbConstants.USB_CLASS_PRINTER) {
            for (endpointIndex in 0 until usbInterface.endpointCount) {
                val endpoint = usbInterface.getEndpoint(endpointIndex)
                // Only bulk endpoints in the host-to-device direction qualify, meaning endpoints
                // the host can send data to; IN, interrupt and control endpoints are ignored.
                if (endpoint.type == UsbConstants.USB_ENDPOINT_XFER_BULK &&
                    endpoint.direction == UsbConstants.USB_DIR_OUT
                ) {
                    return usbInterface to endpoint
                }
            }
        }
    }
    // null means no printer-class interface has a bulk OUT endpoint, which includes devices with
    // zero interfaces.
    return null
}

/** Attached USB devices that expose a printer endpoint; empty if the list cannot be read. */
fun listPrinters(manager: UsbManager): List<UsbDevice> =
    runCatching {
        // The whole filter runs inside runCatching, so any exception while reading the device map
        // or inspecting a device gives an empty list rather than a partial one.
        manager.deviceList.values.filter { findPrinterEndpoint(it) != null }
    }.getOrDefault(emptyList())
