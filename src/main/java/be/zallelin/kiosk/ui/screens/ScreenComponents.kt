/*
 * Provides the Compose pieces that the kiosk flow screens share: a page scaffold, a top bar with
 * step progress, a bottom action bar, a trip summary panel, route and detail cards, a language
 * picker and helpers that build labels. ScreenScaffold stacks TopBar above a row. On the wide form
 * factor the row holds TripSummary beside a column with the screen's title, its content and the
 * caller's bottom bar. Flow data comes in read-only through FlowView (state, config, progress,
 * languages, now). Actions leave through callbacks, through requestRestart on the FlowController,
 * and through the LocalBackAction and LocalLanguagePicker locals supplied by an ancestor. Colours,
 * dimensions, typography and strings all come from the kiosk composition locals, and the form
 * factor (COMPACT, WIDE) changes sizes and which controls appear.
 */
@file:JvmName("ScreenComponents")

package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.data.PassengerFieldModes
import be.zallelin.kiosk.flow.Place
import be.zallelin.kiosk.flow.ConfirmBooking
import be.zallelin.kiosk.flow.PickedFavorite
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.flow.Mode
import be.zallelin.kiosk.flow.GetQuote
import be.zallelin.kiosk.flow.NoDestination
import be.zallelin.kiosk.flow.Pay
import be.zallelin.kiosk.flow.PrimaryAction
import be.zallelin.kiosk.flow.ReserveBooking
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.ui.components.ButtonKind
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon
import app.design.AppTypography
import app.design.ColorScheme
import app.design.KioskIconMapper
import localization.localize
import app.messages.Formats
import app.messages.LocalizedMessages
import org.slf4j.helpers.d_2
import app.kiosk.util.ActionButton
import app.kiosk.util.ConfirmationCard
import be.zallelin.kiosk.ui.components.KioskIconButton
import app.kiosk.util.PressableSurface
import app.kiosk.util.ScrollHint
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography
import be.zallelin.kiosk.ui.theme.LocalMessages

// Shared building blocks used by the kiosk flow screens.

val LocalBackAction: ProvidableCompositionLocal<() -> Unit> =
    staticCompositionLocalOf { {} }

/** Opens the customer's language picker; the top bar shows its language pill only when one is provided. */
val LocalLanguagePicker: ProvidableCompositionLocal<(() -> Unit)?> =
    staticCompositionLocalOf { null }

/**
 * A bottom row under a thin divider, with an optional back control and an optional primary button.
 * A null onBack leaves out the back control. A null primaryText puts a weighted spacer in place of
 * the primary button, so the back control stays at the start edge. The enabled, loading and
 * primaryIcon arguments reach only the primary button, never the back control.
 */
@Composable
fun ActionBar(
    onBack: (() -> Unit)?,
    primaryText: String?,
    onPrimary: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    primaryIcon: KioskIcon? = KioskIcon.ARROW_RIGHT,
    loading: Boolean = false,
) {
    val colors = LocalKioskColors.current
    val dimens = LocalKioskDimens.current
    val strings = LocalMessages.current
    // The compact flag sets the row's vertical padding (12dp instead of 20dp) and decides whether
    // the back control is an icon or a full button.
    val compact = dimens.formFactor == FormFactor.COMPACT

    Column(modifier.fillMaxWidth().background(colors.background)) {
        // This one-dp divider at 60% of the theme's divider alpha matches the one that TopBar
        // draws under itself.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.divider.copy(alpha = 0.6f))
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.edgePadding, vertical = if (compact) 12.dp else 20.dp),
            horizontalArrangement = Arrangement.spacedBy(dimens.gapSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (onBack != null) {
                // On compact screens the back button shrinks to an icon when a primary button shares the row.
                if (compact && primaryText != null) {
                    KioskIconButton(
                        KioskIcon.ARROW_LEFT,
                        strings.back(),
                        onBack,
                        size = dimens.buttonHeight,
                    )
                } else {
                    // The full back button with a 180dp minimum width. It is used on non-compact
                    // screens, or on compact ones when there is no primary button.
                    ActionButton(
                        strings.back(),
                        onBack,
                        Modifier.widthIn(min = 180.dp),
                        ButtonKind.SECONDARY,
                        leadingIcon = KioskIcon.ARROW_LEFT,
                        minHeight = dimens.buttonHeight,
                    )
                }
            }
            if (primaryText != null) {
                // weight(1f) lets the primary button take all the width left after the back
                // control, or the whole row when there is no back control.
                ActionButton(
                    primaryText,
                    onPrimary,
                    Modifier.weight(1f),
                    enabled = enabled,
                    trailingIcon = primaryIcon,
                    loading = loading,
                )
            } else {
                // With no primary button the spacer takes up the rest of the row, so a lone back
                // button keeps its own width at the start.
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * Draws the brand's logo image when it has one, and otherwise a taxi icon next to the brand name.
 * The logo keeps its aspect ratio through ContentScale.Fit inside the given height, with the width
 * capped at five times that height; for example 38dp high allows at most 190dp wide. The brand
 * name doubles as the image's content description.
 */
@Composable
@JvmName("BrandLogo")
fun BrandLogo(
    brand: Brand,
    color: Color,
    modifier: Modifier = Modifier,
    height: Dp,
) {
    val logo = brand.logo
    if (logo != null) {
        Image(
            logo,
            brand.name,
            modifier.height(height).widthIn(max = height * 5),
            contentScale = ContentScale.Fit,
        )
    } else {
        // In the fallback the caller's modifier goes to the row. The icon is 80% of the height
        // (38dp gives 30.4dp), and the name is cut to one line with an ellipsis.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            d_2.c(KioskIcon.TAXI, color, size = height * 0.8f)
            Spacer(Modifier.width(10.dp))
            Text(
                brand.name,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalKioskTypography.current.body,
            )
        }
    }
}

/**
 * A single icon-and-text line. Its own 14dp bottom padding spaces stacked rows, so callers place
 * them one after another with no spacers in between.
 */
@Composable
fun InfoRow(icon: KioskIcon, text: String) {
    val colors = LocalKioskColors.current
    Row(
        modifier = Modifier.padding(bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        d_2.c(icon, colors.textSecondary, size = 26.dp)
        Spacer(Modifier.width(14.dp))
        Text(
            text,
            color = colors.textPrimary,
            style = LocalKioskTypography.current.detail,
        )
    }
}

/**
 * A panel that fills its height and lists the route, the pickup time, passengers, luggage and the
 * chosen vehicle options, with the price at the bottom. The width comes from the caller's
 * modifier; ScreenScaffold passes 34% of the row. The weighted spacer near the end pushes the
 * price block down to the panel's bottom edge.
 */
@Composable
fun TripSummary(
    view: FlowView,
    modifier: Modifier,
    showPrice: Boolean = true,
) {
    val colors = LocalKioskColors.current
    val dimens = LocalKioskDimens.current
    val strings = LocalMessages.current
    val state = view.state
    val config = view.config

    Column(
        modifier
            .fillMaxHeight()
            .background(colors.panel)
            .padding(dimens.edgePadding)
    ) {
        Text(
            strings.tripTitle(),
            color = colors.textPrimary,
            style = LocalKioskTypography.current.heading,
        )
        Spacer(Modifier.height(dimens.gapLarge))

        val lang = state.lang
        val quote = state.quote
        // The configured pickup label is localized into the current language. When it is blank,
        // the quote's pickup text is used instead, and an empty string when there is no quote.
        var pickupText = config.pickup.label.localize(lang)
        if (pickupText.isBlank()) {
            pickupText = quote?.pickupText ?: ""
        }
        val destination = state.destination
        // A Place shows its text, a favorite shows its label, and NoDestination shows the
        // localized no-destination string. Any other destination uses the quote's destination
        // text, or an ellipsis character while there is no quote.
        val destinationText = when (destination) {
            is Place -> destination.text
            is PickedFavorite -> destination.label
            NoDestination -> strings.noDestination()
            else -> quote?.destinationText ?: "\u2026"
        }
        // Only places and favorites carry a second line (secondary text or address); RouteSummary
        // then hides it if it is blank.
        val note = when (destination) {
            is Place -> destination.secondary
            is PickedFavorite -> destination.address
            else -> null
        }
        // The destination is shortened to the part before its first comma, so "Main St 5, 1000
        // City" shows as "Main St 5". The pickup text is not shortened.
        RouteSummary(
            strings.pickup(),
            pickupText,
            strings.destination(),
            compactAddress(destinationText),
            color = colors.textPrimary,
            labelColor = colors.textSecondary,
            destinationColor = colors.accent,
            note = note,
        )
        Spacer(Modifier.height(dimens.gapLarge))

        InfoRow(KioskIcon.CLOCK, pickupTimeLabel(view, strings))
        // The passenger row depends on the optional mode of the passenger fields. The luggage row
        // needs the required mode to be visible and at least one bag, so zero luggage shows no
        // row.
        if (PassengerFieldModes.optionalMode(config.passengerFields).visible) {
            InfoRow(KioskIcon.PERSON, strings.passengers(state.passengers))
        }
        if (PassengerFieldModes.requiredMode(config.passengerFields).visible && state.luggage > 0) {
            InfoRow(KioskIcon.SUITCASE, strings.bags(state.luggage))
        }
        // Options keep their config order, and only those whose id is among the state's selected
        // ids are shown. An unknown icon name falls back to the car icon.
        config.vehicleOptions
            .filter { state.vehicleOptionIds.contains(it.id) }
            .forEach { option ->
                InfoRow(KioskIconMapper.iconFromName(option.icon, KioskIcon.CAR), option.label.localize(lang))
            }

        Spacer(Modifier.weight(1f))

        // The price shows only when four things hold: the showPrice argument, a quote, the
        // config's showPrice feature and non-null priceCents. The caption reads fixed price unless
        // the quote marks itself as an estimate. The amount is formatted in the quote's currency
        // for the current language.
        if (showPrice && quote != null) {
            val price = quote.priceCents
            if (config.features.showPrice && price != null) {
                Text(
                    if (!quote.priceIsEstimate) strings.fixedPrice() else strings.estimatedPrice(),
                    color = colors.textSecondary,
                    style = LocalKioskTypography.current.caption,
                )
                Text(
                    Formats.formatMoney(price, quote.currency, lang),
                    color = colors.textPrimary,
                    style = LocalKioskTypography.current.emphasis,
                )
            }
        }
    }
}

/**
 * A confirmation card titled with every language name joined by " / ", with one button per
 * language and the message asking the customer to choose. The current language's button is
 * disabled, so it cannot be picked again. Picking a language calls only onPick, so closing the
 * card after a pick is left to the caller. The card's own secondary button is labelled cancel and
 * calls onClose.
 */
@Composable
fun LanguagePicker(
    languages: List<Lang>,
    current: Lang,
    onPick: (Lang) -> Unit,
    onClose: () -> Unit,
) {
    val strings = LocalMessages.current
    ConfirmationCard(
        title = languages.joinToString(" / ") { it.name },
        primaryText = strings.cancelLabel(),
        onPrimary = onClose,
        message = strings.chooseLanguage(),
        icon = KioskIcon.GLOBE,
        kind = ButtonKind.SECONDARY,
    ) {
        languages.forEach { lang ->
            ActionButton(
                lang.name,
                { onPick(lang) },
                enabled = lang != current,
            )
        }
    }
}

/**
 * Draws pickup and destination as two stops on a vertical route line: a hollow ring with a line
 * down for pickup, and a filled dot for the destination. The default colours are read from the
 * theme at each call, and color is used for both the text and the line.
 */
@Composable
fun RouteSummary(
    pickupLabel: String,
    pickupText: String,
    destinationLabel: String,
    destinationText: String,
    modifier: Modifier = Modifier,
    color: Color = LocalKioskColors.current.ink,
    labelColor: Color = LocalKioskColors.current.inkMuted,
    destinationColor: Color = LocalKioskColors.current.accent,
    note: String? = null,
) {
    val typography = LocalKioskTypography.current
    Column(modifier) {
        // The IntrinsicSize.Min height lets the marker column's fillMaxHeight match the text
        // column. The weighted line then fills whatever is left below the 3dp gap and the 22dp
        // ring, down through the text's 18dp bottom padding, so it meets the destination row.
        Row(Modifier.height(IntrinsicSize.Min)) {
            // Pickup marker: hollow dot with a line running down to the destination.
            Column(
                modifier = Modifier.width(22.dp).fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(3.dp))
                Box(Modifier.size(22.dp).border(4.dp, color, CircleShape))
                Box(
                    Modifier
                        .width(4.dp)
                        .weight(1f)
                        .background(color)
                )
            }
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f).padding(bottom = 18.dp)) {
                Text(pickupLabel, color = labelColor, style = typography.caption)
                Text(pickupText, color = color, style = typography.body)
            }
        }
        Row {
            Column(
                modifier = Modifier.width(22.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This 3dp stub carries the 4dp line into the destination dot. It mirrors the 3dp
                // top spacer above the pickup ring, so both circles sit at the same offset from
                // their labels.
                Box(Modifier.width(4.dp).height(3.dp).background(color))
                // The background is drawn before the border, so the destination colour fills the
                // circle and the 4dp ring in the line colour lies over its edge.
                Box(
                    Modifier
                        .size(22.dp)
                        .background(destinationColor, CircleShape)
                        .border(4.dp, color, CircleShape)
                )
            }
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f)) {
                Text(destinationLabel, color = labelColor, style = typography.caption)
                Text(destinationText, color = color, style = typography.body)
                // A null or blank note adds no line at all, so a missing secondary address takes
                // no space.
                if (note != null && note.isNotBlank()) {
                    Text(note, color = labelColor, style = typography.caption)
                }
            }
        }
    }
}

/**
 * A full-screen frame: the top bar, then a row that may hold the trip summary beside a column with
 * the title, the content and the caller's bottom bar. The flow controller reaches only TopBar, for
 * its restart control. Because the bottom bar sits inside the right-hand column, a wide screen's
 * trip summary runs the full height beside both the content and the bottom bar.
 */
@Composable
fun ScreenScaffold(
    view: FlowView,
    a: FlowController,
    brand: Brand,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showTripSummary: Boolean = true,
    showPrice: Boolean = true,
    scrollable: Boolean = true,
    bottomBar: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = LocalKioskColors.current
    val dimens = LocalKioskDimens.current

    Column(modifier.fillMaxSize().background(colors.background)) {
        TopBar(view, a, brand)

        Row(Modifier.weight(1f)) {
            // The trip summary sits beside the content only on wide screens.
            if (dimens.formFactor == FormFactor.WIDE && showTripSummary) {
                // fillMaxWidth(0.34f) takes 34% of the row, and the weighted column gets the rest;
                // a 1280dp row gives about 435dp to the summary.
                TripSummary(view, Modifier.fillMaxWidth(0.34f), showPrice)
            }
            Column(Modifier.weight(1f)) {
                // The body is built once and used by both branches, so the title, the optional
                // subtitle, the large gap and the content look the same whether or not the area
                // scrolls.
                val body: @Composable ColumnScope.() -> Unit = {
                    Text(
                        title,
                        color = colors.textPrimary,
                        style = LocalKioskTypography.current.heading,
                    )
                    if (subtitle != null) {
                        Text(
                            subtitle,
                            color = colors.textSecondary,
                            style = LocalKioskTypography.current.body,
                        )
                    }
                    Spacer(Modifier.height(dimens.gapLarge))
                    content()
                }
                val area = Modifier.weight(1f).fillMaxWidth()
                if (scrollable) {
                    // The remembered scroll state keeps the position across recompositions.
                    // ScrollHint reads the same state, and because it comes after the column in
                    // the Box it is drawn on top of the content.
                    val scroll = rememberScrollState()
                    Box(area) {
                        // verticalScroll comes before the padding, so the padding sits inside the
                        // scrolled content and scrolls along with it.
                        Column(
                            Modifier
                                .fillMaxSize()
                                .verticalScroll(scroll)
                                .padding(horizontal = dimens.edgePadding)
                                .padding(top = dimens.gapLarge, bottom = dimens.gapSmall)
                        ) {
                            body()
                        }
                        ScrollHint(scroll)
                    }
                } else {
                    // Without scrolling, any content taller than the area cannot be reached. On
                    // compact screens the top gap shrinks from gapLarge to gapSmall.
                    Column(
                        area
                            .padding(horizontal = dimens.edgePadding)
                            .padding(
                                top = if (dimens.formFactor == FormFactor.COMPACT) dimens.gapSmall else dimens.gapLarge,
                                bottom = dimens.gapSmall,
                            )
                    ) {
                        body()
                    }
                }
                // The bottom bar comes after the weighted area, so it keeps its own height and
                // stays pinned below the content.
                bottomBar()
            }
        }
    }
}

/**
 * A bar with the brand, an optional step counter, the language pill, a back tile, a restart
 * control, then a segmented progress strip and a divider. view.progress is a (current, total)
 * pair, or null when the screen has no step position. When it is null, the counter, the back tile
 * and the progress segments are all left out.
 */
@Composable
fun TopBar(view: FlowView, a: FlowController, brand: Brand) {
    val colors = LocalKioskColors.current
    val dimens = LocalKioskDimens.current
    val strings = LocalMessages.current
    val compact = dimens.formFactor == FormFactor.COMPACT
    val back = LocalBackAction.current
    val step = view.progress

    Column(Modifier.fillMaxWidth().background(colors.topBar)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = dimens.topBarHeight)
                .padding(start = dimens.edgePadding, end = if (compact) 8.dp else dimens.edgePadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo's weight makes it take the spare width, which pushes every control to the
            // end of the bar. Its height is 28dp on compact screens and 38dp otherwise.
            BrandLogo(
                brand,
                colors.ink,
                Modifier.weight(1f).padding(end = dimens.gapSmall),
                if (compact) 28.dp else 38.dp,
            )
            if (step != null) {
                val (current, total) = step
                // The "step x of y" text appears only on the wide form factor, while the progress
                // segments below appear on every form factor.
                if (dimens.formFactor == FormFactor.WIDE) {
                    Text(
                        strings.stepOf(current, total),
                        Modifier.padding(end = dimens.gapSmall),
                        color = colors.inkMuted,
                        maxLines = 1,
                        style = LocalKioskTypography.current.caption,
                    )
                }
            }
            // The customer's language pill: the globe and the language code, opening the picker.
            val openPicker = LocalLanguagePicker.current
            // The pill needs both a picker provided through LocalLanguagePicker and more than one
            // language; a single-language kiosk never shows it.
            if (openPicker != null && view.languages.size > 1) {
                PressableSurface(
                    onClick = openPicker,
                    modifier = Modifier.heightIn(min = if (compact) 48.dp else 56.dp),
                    shape = RoundedCornerShape(14.dp),
                    color = colors.control,
                    contentDescription = strings.chooseLanguage(),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PressableContentLambda(false, AppTypography.LocalColors.current as ColorScheme, view, 1)(this, currentComposer, 0)
                    }
                }
                Spacer(Modifier.width(8.dp))
            }
            // The back tile appears only when there is an earlier step (the position in the step
            // counter is past the first). It runs LocalBackAction, which does nothing unless a
            // provider supplies an action.
            if ((step?.first ?: 0) > 1) {
                PressableSurface(
                    onClick = back,
                    modifier = Modifier.heightIn(min = if (compact) 48.dp else 56.dp),
                    shape = RoundedCornerShape(14.dp),
                    color = colors.control,
                    contentDescription = strings.backDescription(),
                ) {
                    d_2.c(KioskIcon.ARROW_LEFT, colors.ink, size = if (compact) 24.dp else 28.dp)
                }
                Spacer(Modifier.width(8.dp))
            }
            // Compact screens get a 48dp icon-only restart button, and the others get a pill with
            // the icon and the label. Both call requestRestart on the flow controller.
            if (compact) {
                KioskIconButton(
                    KioskIcon.RESTART,
                    strings.restart(),
                    a::requestRestart,
                    size = 48.dp,
                    color = colors.control,
                )
            } else {
                PressableSurface(
                    onClick = a::requestRestart,
                    modifier = Modifier.heightIn(min = 56.dp),
                    shape = RoundedCornerShape(14.dp),
                    color = colors.control,
                    contentDescription = strings.restart(),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        d_2.c(KioskIcon.RESTART, colors.ink, size = 24.dp)
                        Spacer(Modifier.width(dimens.gapSmall))
                        Text(
                            strings.restart(),
                            color = colors.ink,
                            style = LocalKioskTypography.current.body,
                        )
                    }
                }
            }
        }

        // Step progress: one segment per step, filled up to the current one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.edgePadding)
                .padding(bottom = if (compact) 8.dp else 12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Progress (2, 4) draws four equal segments, with the first two in stepActive and the
            // last two in stepInactive. A total of zero gives an empty range and no segments. With
            // null progress, an invisible 6dp box keeps the strip's height so the bar doesn't
            // change size between screens.
            if (step != null) {
                val total = step.second
                for (i in 1..total) {
                    Box(
                        Modifier
                            .weight(1f)
                            .height(6.dp)
                            .background(
                                if (i <= step.first) colors.stepActive else colors.stepInactive,
                                RoundedCornerShape(3.dp),
                            )
                    )
                }
            } else {
                Box(Modifier.weight(1f).height(6.dp))
            }
        }

        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.divider.copy(alpha = 0.6f))
        )
    }
}

/**
 * The when is used as an expression and has no else branch, so it must cover every PrimaryAction
 * case; a new action fails to compile until it gets a label here. The Pay label embeds the amount,
 * formatted in the action's currency for the given language.
 */
fun primaryActionLabel(action: PrimaryAction, lang: Lang, s: LocalizedMessages): String =
    when (action) {
        ConfirmBooking -> s.confirm()
        GetQuote -> s.next()
        ReserveBooking -> s.book()
        is Pay -> s.pay(Formats.formatMoney(action.amountCents, action.currency, lang))
    }

/**
 * The label falls back to "as soon as possible" unless the mode is prebook and a time is set; a
 * booking shows its own pickup time when it is prebooked. Prebook times are formatted relative to
 * the view's current date.
 */
fun pickupTimeLabel(view: FlowView, s: LocalizedMessages): String {
    // A booking takes precedence: once the state holds one, the mode and whenAt are ignored. Its
    // pickupDue is used only when the booking is prebooked and the time parses; an unparseable
    // time falls back to the asap label.
    val state = view.state
    state.booking?.let { booking ->
        val due = Formats.parseDateTime(booking.pickupDue)?.takeIf { booking.isPrebook }
        return due?.let { Formats.dayAndTimeLabel(it, view.now.toLocalDate(), s) } ?: s.asap()
    }
    // Without a booking, prebook mode with no chosen time still reads as asap.
    if (state.mode == Mode.PREBOOK) {
        val time = state.whenAt
        if (time != null) {
            return Formats.dayAndTimeLabel(time, view.now.toLocalDate(), s)
        }
    }
    return s.asap()
}

/** The first part of a comma-separated address (street and number), for the one-line route. */
fun compactAddress(address: String): String = address.substringBefore(',').trim()

/**
 * Two label and value rows, such as a booking's reference and detail, on a bordered card, with an
 * optional caption under them.
 */
@Composable
@JvmName("StyledText")
fun DetailRows(
    firstLabel: String,
    firstValue: String,
    secondLabel: String,
    secondValue: String,
    modifier: Modifier = Modifier,
    textColor: Color = LocalKioskColors.current.ink,
    background: Color = LocalKioskColors.current.surface,
    border: Color = LocalKioskColors.current.outline,
    caption: String? = null,
) {
    // The corner radius from the dimens shapes both the fill and the border, so the outline
    // follows the fill. The labels and the caption use 70% of the text colour's alpha, and an 8dp
    // gap separates the two pairs.
    val typography = LocalKioskTypography.current
    Column(
        modifier
            .fillMaxWidth()
            .background(background, RoundedCornerShape(LocalKioskDimens.current.cornerRadius))
            .border(1.dp, border, RoundedCornerShape(LocalKioskDimens.current.cornerRadius))
            .padding(LocalKioskDimens.current.gapSmall),
    ) {
        Text(firstLabel, color = textColor.copy(alpha = 0.7f), style = typography.caption)
        Text(firstValue, color = textColor, style = typography.body)
        Spacer(Modifier.height(8.dp))
        Text(secondLabel, color = textColor.copy(alpha = 0.7f), style = typography.caption)
        Text(secondValue, color = textColor, style = typography.body)
        // Only a null caption is left out; an empty string still adds an empty caption line.
        if (caption != null) Text(caption, color = textColor.copy(alpha = 0.7f), style = typography.caption)
    }
}
