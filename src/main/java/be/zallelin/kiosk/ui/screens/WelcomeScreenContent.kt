/*
 * Builds the kiosk welcome screen body from a fixed set of constructor values. It emits, top to
 * bottom: an offline banner, an availability status, one primary booking action, a fallback
 * message, secondary actions and the active ride list. The bookNow and prebook feature flags and
 * the layout's home style decide which actions appear. The expanded and compact flags change
 * spacing and whether secondary actions are full cards or buttons sharing a row. Every action only
 * forwards to a method reference on navigation, so the screen itself keeps no mutable state.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.data.Layout
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.flow.HomeFeedState
import be.zallelin.kiosk.flow.WelcomeNavigation
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.ui.theme.KioskIcon
import localization.localized
import be.zallelin.kiosk.ui.theme.KioskIconImage
import be.zallelin.kiosk.ui.theme.KioskColors
import app.design.KioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography
import app.messages.LocalizedMessages

/**
 * All inputs are read-only vals, so showing different values, such as a change in connectivity,
 * needs a new instance.
 */
class WelcomeScreenContent(
    val online: Boolean,
    val colors: KioskColors,
    val dimens: KioskDimens,
    val config: KioskConfig,
    val compact: Boolean,
    val showAvailability: Boolean,
    val state: HomeFeedState,
    val layout: Layout,
    val lang: Lang,
    val strings: LocalizedMessages,
    val navigation: WelcomeNavigation,
    val expanded: Boolean,
    val itemCallbacks: FlowView,
    val accentColor: Color,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The theme gap is reused for the banner padding, the spacing after the banner and the
        // default spacing between actions.
        val gap = dimens.gap.dp
        if (!online) {
            // Offline banner: icon followed by title and explanation
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(colors.card, RoundedCornerShape(dimens.cornerRadius.dp))
                        .padding(gap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                KioskIconImage(icon = KioskIcon.WIFI_OFF, tint = colors.iconMuted, size = dimens.iconSize.dp)
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(
                        text = strings.offlineTitle(),
                        color = colors.textPrimary,
                        style = LocalKioskTypography.current.title,
                    )
                    Text(
                        text = strings.offlineMessage(),
                        color = colors.textSecondary,
                        style = LocalKioskTypography.current.caption,
                    )
                }
            }
            Spacer(Modifier.height(gap))
        }
        val features = config.features
        val bookNow = features.bookNow
        val prebook = features.prebook
        // Compact mode fixes action spacing at 10dp. Otherwise it follows the theme gap, so a gap
        // of 16 gives 16dp.
        val rideGap = if (compact) 10.dp else gap
        // Availability is drawn only when it is enabled and at least one ordering flag is on. With
        // ordering off, the status is hidden.
        if (showAvailability && (bookNow || prebook)) {
            AvailabilityStatus(state.availability, config.availability.showVehicleCount)
            Spacer(Modifier.height(rideGap))
        }
        // The single_button style folds both flags into one card that calls startOrder. It still
        // needs at least one flag, so no booking card appears when ordering is off.
        val singleButton = layout.homeStyle == "single_button" && (bookNow || prebook)
        if (singleButton) {
            // A configured button text for the current language wins. A null result falls back to
            // the stock taxi label.
            val taxiText = layout.bookButtonText.localized(lang) ?: strings.bookTaxi()
            // The detail describes what the single button can do: both flags on gives
            // bookNowOrLater, only bookNow gives bookNowDetail, only prebook gives prebookDetail.
            val bookDetail =
                when {
                    bookNow && prebook -> strings.bookNowOrLater()
                    bookNow -> strings.bookNowDetail()
                    else -> strings.prebookDetail()
                }
            DrawActionCard(
                title = taxiText,
                detail = bookDetail,
                icon = KioskIcon.TAXI,
                primary = true,
                onClick = navigation::startOrder,
                emphasized = true,
                expanded = expanded,
            )
        } else if (bookNow) {
            // This branch also runs when both flags are on outside single_button. In that case
            // prebook moves to the secondary area below.
            DrawActionCard(
                title = strings.bookNow(),
                detail = strings.bookNowDetail(),
                icon = KioskIcon.TAXI,
                primary = true,
                onClick = navigation::startNow,
                expanded = expanded,
            )
        } else if (prebook) {
            DrawActionCard(
                title = strings.prebook(),
                detail = strings.prebookDetail(),
                icon = KioskIcon.CALENDAR,
                primary = true,
                onClick = navigation::startPrebook,
                expanded = expanded,
            )
        }
        // With neither ordering flag set, no primary card is drawn and this message takes its
        // place.
        if (!bookNow && !prebook) {
            Text(
                text = strings.serviceUnavailable(),
                color = colors.textPrimary,
                style = LocalKioskTypography.current.body,
            )
            // A null or blank support phone hides the call-support line entirely.
            val support = config.support.phone?.takeIf { !it.isBlank() }
            if (support != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = strings.callSupport(support),
                    color = accentColor,
                    style = LocalKioskTypography.current.label,
                )
            }
        }
        Spacer(Modifier.height(rideGap))
        // This is true only for the non-single layout with both flags on. For example,
        // bookNow=true and prebook=true with another home style gives a primary Book now card plus
        // a secondary prebook action.
        val preferCompactSecondary = !singleButton && bookNow && prebook
        if (expanded) {
            // Each button gets weight 1f, so two buttons split the row evenly. A lone lookup
            // button fills the whole row.
            Row(horizontalArrangement = Arrangement.spacedBy(rideGap)) {
                if (preferCompactSecondary) {
                    IconTextButton(
                        label = strings.prebook(),
                        icon = KioskIcon.CALENDAR,
                        onClick = navigation::startPrebook,
                        modifier = Modifier.weight(1f),
                    )
                }
                IconTextButton(
                    label = strings.findBooking(),
                    icon = KioskIcon.SEARCH,
                    onClick = navigation::startLookup,
                    modifier = Modifier.weight(1f),
                )
            }
        } else {
            // When not expanded, secondary actions stack as full cards with details instead of
            // compact buttons.
            if (preferCompactSecondary) {
                DrawActionCard(
                    title = strings.prebook(),
                    detail = strings.prebookDetail(),
                    icon = KioskIcon.CALENDAR,
                    primary = false,
                    onClick = navigation::startPrebook,
                )
                Spacer(Modifier.height(rideGap))
            }
            DrawActionCard(
                title = strings.findBooking(),
                detail = strings.findBookingDetail(),
                icon = KioskIcon.SEARCH,
                primary = false,
                onClick = navigation::startLookup,
            )
        }
        // Rides are listed only when the layout allows it and at least one ride exists, so an
        // empty list adds no spacing.
        if (layout.showActiveRides && state.rides.isNotEmpty()) {
            Spacer(
                Modifier.height(
                    when {
                        compact -> gap
                        expanded -> 20.dp
                        else -> dimens.gapLarge.dp
                    },
                ),
            )
            BookingList(
                rides = state.rides,
                callbacks = itemCallbacks,
                accent = accentColor,
                onSelect = navigation::openActiveRide,
            )
        }
    }
}
