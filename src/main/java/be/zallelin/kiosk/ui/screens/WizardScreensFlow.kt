@file:JvmMultifileClass
@file:JvmName("WizardScreensKt")

package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.design.AppTypography
import app.design.ColorScheme
import app.design.KioskDimens
import app.kiosk.util.ActionButton
import app.kiosk.util.LoadingMessage
import app.kiosk.util.PressableSurface
import app.kiosk.util.StatusMessage
import app.messages.Formats
import app.messages.LocalizedText
import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.PassengerField
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.flow.FullyBooked
import be.zallelin.kiosk.flow.HomeFeedState
import be.zallelin.kiosk.flow.Mode
import be.zallelin.kiosk.flow.NoDestination
import be.zallelin.kiosk.flow.PrintState
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.ui.components.ActionCard
import be.zallelin.kiosk.ui.components.ButtonKind
import be.zallelin.kiosk.ui.components.KeyboardLayout
import be.zallelin.kiosk.ui.components.NumericKeypad
import be.zallelin.kiosk.ui.components.OnScreenKeyboard
import be.zallelin.kiosk.ui.components.Tone
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskColors
import be.zallelin.kiosk.ui.theme.KioskIcon
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography
import be.zallelin.kiosk.ui.theme.LocalMessages
import java.time.ZonedDateTime
import localization.localize
import localization.localized
import v.y_2

// The customer screens of the booking flow, one per step, each a ScreenScaffold around the step's
// content piece with the step's action bar.

/** The welcome screen: the layout's background with the brand, the home texts and the start cards. */
@Composable
internal fun WelcomeScreen(
    view: FlowView,
    flow: FlowController,
    brand: Brand,
    expanded: Boolean,
    feed: HomeFeedState,
    visuals: HomeVisuals,
    now: ZonedDateTime,
) {
    val dimens = LocalKioskDimens.current
    Box(Modifier.fillMaxSize()) {
        DrawLayoutBackground(view.config.layout, visuals, true, Modifier.fillMaxSize())
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(dimens.screenPadding)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                BrandLogo(brand, LocalKioskColors.current.ink, Modifier.weight(1f), if (dimens.formFactor == FormFactor.COMPACT) 28.dp else 38.dp)
                if (view.config.layout.showClock) {
                    Text(Formats.formatTime(now), color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.clockStyle)
                }
            }
            Spacer(Modifier.height(dimens.gapLarge))
            showBookingDate(view, flow, brand, expanded, feed, visuals, now)
        }
    }
}

/** The welcome screen's column: the title and subtitle, then the start cards and the active rides. */
@Composable
internal fun showBookingDate(
    view: FlowView,
    flow: FlowController,
    brand: Brand,
    expanded: Boolean,
    feed: HomeFeedState,
    visuals: HomeVisuals,
    now: ZonedDateTime,
) {
    val strings = LocalMessages.current
    val colors = LocalKioskColors.current
    val lang = view.state.lang
    val branding = view.config.branding
    Column(Modifier.widthIn(max = 720.dp)) {
        Text(branding.welcomeTitle.localized(lang) ?: strings.bookTaxi(), color = colors.ink, style = LocalKioskTypography.current.headline)
        branding.welcomeSubtitle.localized(lang)?.let { Text(it, color = colors.inkMuted, style = LocalKioskTypography.current.body) }
        Spacer(Modifier.height(LocalKioskDimens.current.gapLarge))
        val sizes = AppTypography.LocalDimens.current as KioskDimens
        WelcomeScreenContent(
            true, colors, sizes, view.config, sizes.formFactor == FormFactor.COMPACT, view.config.layout.showAvailability, feed,
            view.config.layout, lang, strings, flow, expanded, view, colors.accent,
        )(this)
        // The customer picks one of the kiosk's languages here; the screens switch at once.
        if (view.languages.size > 1) {
            Spacer(Modifier.height(LocalKioskDimens.current.gapLarge))
            BoxWithConstraints {
                LanguageChoiceRow(
                    sizes.gap.dp, view.languages, lang, WelcomeSetLanguageRef1(flow)::invoke, sizes.formFactor == FormFactor.COMPACT,
                    AppTypography.LocalColors.current as ColorScheme,
                )(this)
            }
        }
    }
}

/** The brand screen the welcome step shows while the kiosk idles (attract): the background, logo and welcome title. */
@Composable
internal fun BrandScreen(view: FlowView, brand: Brand, visuals: HomeVisuals) {
    val dimens = LocalKioskDimens.current
    Box(Modifier.fillMaxSize()) {
        DrawLayoutBackground(view.config.layout, visuals, true, Modifier.fillMaxSize())
        Column(
            Modifier.fillMaxSize().padding(dimens.screenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BrandTitle(brand, view.config.branding.welcomeTitle.localized(view.state.lang) ?: LocalMessages.current.bookTaxi())
        }
    }
}

/** The MODE step: ride now or book ahead. */
@Composable
fun wizardIntroScreen(view: FlowView, flow: FlowController, brand: Brand) {
    val strings = LocalMessages.current
    ScreenScaffold(view, flow, brand, strings.bookTaxi(), bottomBar = { ActionBar(ModeGoBack(flow), null, {}) }) {
        DrawActionCard(strings.bookNow(), strings.bookNowDetail(), KioskIcon.TAXI, view.state.mode == Mode.NOW, { FlowNavigationAction(flow, 0).invoke() })
        Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
        DrawActionCard(strings.prebook(), strings.prebookDetail(), KioskIcon.CALENDAR, view.state.mode == Mode.PREBOOK, { FlowNavigationAction(flow, 1).invoke() })
    }
}

/** The DESTINATION step: the favourites and the free search, or the search itself while it is open. */
@Composable
fun brandedScreen(view: FlowView, flow: FlowController, brand: Brand) {
    if (view.state.search.open) return DestinationSearch(view, flow, brand)
    val strings = LocalMessages.current
    ScreenScaffold(
        view, flow, brand, strings.destination(),
        bottomBar = { ActionBar(DestinationGoBack(flow), strings.next(), DestinationNext(flow), enabled = view.canContinue) },
    ) {
        DestinationContent(
            view.config.destinations, flow, AppTypography.LocalDimens.current as KioskDimens, AppTypography.LocalColors.current as ColorScheme,
            strings, view.state.destination ?: NoDestination, view.state.lang,
        )(y_2, currentComposer, 0)
    }
}

/** The destination search: the query typed on the keyboard and the places found, one tap to choose. */
@Composable
fun DestinationSearch(view: FlowView, flow: FlowController, brand: Brand) {
    val strings = LocalMessages.current
    val search = view.state.search
    ScreenScaffold(view, flow, brand, strings.searchLabel(), showTripSummary = false, bottomBar = {
        OnScreenKeyboard(
            KeyboardLayout.AZERTY, { flow.setSearchQuery(search.query + it) }, { flow.setSearchQuery(search.query.dropLast(1)) },
            DestinationSearchCloseBody(flow), strings.back(), " ", strings.back(), Modifier.fillMaxWidth(),
        )
    }) {
        Text(search.query.ifEmpty { strings.searchHint() }, color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.title)
        Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
        if (search.loading) LoadingMessage(strings.busyMessage())
        search.results?.forEach { place ->
            DrawActionCard(place.text, place.secondary.orEmpty(), KioskIcon.PIN, false, { flow.setDestination(place) })
        }
    }
}

/** The WHEN step: the day strip and the time steppers of a prebooking. */
@Composable
fun DateStep(view: FlowView, flow: FlowController, brand: Brand) {
    val strings = LocalMessages.current
    val selected = view.state.whenAt ?: flow.defaultPrebookTime()
    val first = view.earliest.toLocalDate()
    val dates = (0..java.time.temporal.ChronoUnit.DAYS.between(first, view.latest.toLocalDate())).map { first.plusDays(it) }
    ScreenScaffold(view, flow, brand, strings.pickupLabel(), bottomBar = { ActionBar(WhenGoBack(flow), strings.next(), WhenNext(flow), enabled = view.canContinue) }) {
        WhenScreenStepContent(
            dates, view.state.whenAt?.toLocalDate(), selected, strings, AppTypography.LocalDimens.current as KioskDimens,
            LocalKioskColors.current, view, flow,
        )
    }
}

/** The OPTIONS step: passengers, luggage and vehicle options. */
@Composable
fun showLocationScreen(view: FlowView, flow: FlowController, brand: Brand) {
    val strings = LocalMessages.current
    ScreenScaffold(view, flow, brand, strings.vehicle(), bottomBar = { ActionBar(OptionsGoBack(flow), strings.next(), OptionsNext(flow), enabled = view.canContinue) }) {
        featuresContent(view.config, strings, AppTypography.LocalDimens.current as KioskDimens, LocalKioskColors.current, view.state, flow)()
    }
}

/** The SUMMARY step: the quote with the route, the price and the primary action. */
@Composable
fun showQuotePanel(view: FlowView, flow: FlowController, brand: Brand, feed: HomeFeedState) {
    val strings = LocalMessages.current
    val state = view.state
    val wide = LocalKioskDimens.current.formFactor == FormFactor.WIDE
    ScreenScaffold(view, flow, brand, strings.tripTitle(), bottomBar = {
        ActionBar(
            SummaryGoBackFirst(flow), primaryActionLabel(view.primary, state.lang, strings), SummaryNext(flow),
            enabled = view.canContinue, loading = state.quoteLoading || state.submitting,
        )
    }) {
        QuoteStepContent(
            state, strings, AppTypography.LocalDimens.current as KioskDimens, feed.availability?.etaMin, state.quote,
            state.quoteError != null, null, AppTypography.LocalColors.current as ColorScheme, flow, !wide, true, null, view.config, view,
        )(y_2, currentComposer, 0)
    }
}

/** The DETAILS step: the passenger fields, the focused one typed on the keyboard or the phone pad. */
@Composable
fun DetailsScreen(view: FlowView, flow: FlowController, brand: Brand) {
    val strings = LocalMessages.current
    val colors = LocalKioskColors.current
    val state = view.state
    val active = state.activeField
    // Without configured labels a field is named in Dutch or English, after the customer's language.
    val staffTexts = if (state.lang == Lang.NL) LocalizedText.DUTCH else LocalizedText.ENGLISH
    ScreenScaffold(view, flow, brand, strings.passengerDetails(), bottomBar = {
        when (active) {
            null -> ActionBar(DetailsGoBack(flow), strings.next(), DetailsNext(flow), enabled = view.canContinue)
            PassengerField.PHONE -> phonePadStep(view, flow)
            else -> OnScreenKeyboard(
                KeyboardLayout.AZERTY, { flow.updateFieldValue(active, state.fields[active].orEmpty() + it) },
                { flow.updateFieldValue(active, state.fields[active].orEmpty().dropLast(1)) }, DetailsFocusNext(flow),
                strings.next(), " ", strings.back(), Modifier.fillMaxWidth(),
            )
        }
    }) {
        view.fields.forEach { field ->
            ActionCard(
                view.config.fieldLabels[field.key] ?: staffTexts.fieldLabel(field.key), state.fields[field].orEmpty(), { flow.setFocusedField(field) },
                Modifier.padding(bottom = LocalKioskDimens.current.gapSmall), active = field == active,
                errorMessage = state.fieldErrors[field]?.let(strings::fieldErrorText),
            )
        }
    }
}

/** The phone number pad of the DETAILS step: digits into the phone field, then on to the next field. */
@Composable
fun phonePadStep(view: FlowView, flow: FlowController) {
    val phone = view.state.fields[PassengerField.PHONE].orEmpty()
    Column(Modifier.fillMaxWidth().padding(LocalKioskDimens.current.gapSmall), horizontalAlignment = Alignment.CenterHorizontally) {
        NumericKeypad(
            { flow.updateFieldValue(PassengerField.PHONE, phone + it) }, { ContactInputAction(flow, phone, 0).invoke() },
            deleteContentDescription = LocalMessages.current.back(), extraKey = '+', keyHeight = LocalKioskDimens.current.buttonHeight,
        )
        ActionButton(LocalMessages.current.next(), PhonePadFocusNext(flow), Modifier.fillMaxWidth())
    }
}

/** The PAY_METHOD step: one option per payment method the quote allows. */
@Composable
fun showQuoteScreen(view: FlowView, flow: FlowController, brand: Brand) {
    val strings = LocalMessages.current
    ScreenScaffold(view, flow, brand, strings.paymentLabel(), bottomBar = {
        ActionBar(PayMethodGoBack(flow), primaryActionLabel(view.primary, view.state.lang, strings), PayMethodNext(flow), enabled = view.canContinue)
    }) {
        DestinationContent(
            AppTypography.LocalDimens.current as KioskDimens, view.state.quote, view, AppTypography.LocalColors.current as ColorScheme,
            view.state, strings, flow,
        )(y_2, currentComposer, 0)
    }
}

/** The PAYMENT step: the card reader, the QR code or the account PIN, with the bar for the payment state. */
@Composable
fun StatusScreen(view: FlowView, flow: FlowController, brand: Brand) {
    val strings = LocalMessages.current
    val sizes = AppTypography.LocalDimens.current as KioskDimens
    // The bar for the payment state: retry after a failure, confirm the account PIN, else back only.
    val bar = PaymentScreenLambda(view.state.pay, flow, strings, view.state, sizes, true)
    ScreenScaffold(view, flow, brand, strings.paymentLabel(), showPrice = true, bottomBar = { bar.invoke(currentComposer, 0) }) {
        PaymentStepContent(
            view.state.pay, AppTypography.LocalDimens.current as KioskDimens, view.state, true, strings, view, LocalKioskColors.current, flow, null,
        )
    }
}

/** The CONFIRMATION step: the booking, its code and tracking QR, the receipt print and the way home. */
@Composable
fun confirmationContent(view: FlowView, flow: FlowController, brand: Brand) {
    val strings = LocalMessages.current
    val booking = view.state.booking ?: return
    ScreenScaffold(view, flow, brand, strings.confirmedTitle(), showTripSummary = false, bottomBar = {
        ActionBar(null, strings.doneLabel(), ConfirmationFinishFirst(flow), primaryIcon = KioskIcon.CHECK)
    }) {
        BookingDetails(booking, view)
        view.state.returnCountdown?.let { Text(strings.countdownText(it.toString()), color = LocalKioskColors.current.inkMuted) }
        PrintStatus(view, flow)
    }
}

/** The LOOKUP step: the booking code on the keypad. */
@Composable
fun wizardScreen(view: FlowView, flow: FlowController, brand: Brand) {
    val strings = LocalMessages.current
    val state = view.state
    val message = state.lookupError?.let { strings.errorMessage(it, view.config.support.phone, null) }
    ScreenScaffold(view, flow, brand, strings.findBooking(), showTripSummary = false, scrollable = false, bottomBar = { ActionBar(LookupBack(flow), null, {}) }) {
        lookupContent(message, LocalKioskColors.current, AppTypography.LocalDimens.current as KioskDimens, state, flow, strings)()
    }
}

/** The RIDE step: a booked ride, with cancel when allowed and the way home. */
@Composable
fun bookingFlow(view: FlowView, flow: FlowController, brand: Brand) {
    val strings = LocalMessages.current
    val booking = view.state.booking ?: return
    ScreenScaffold(view, flow, brand, strings.tripTitle(), showTripSummary = false, bottomBar = {
        ActionBar(null, strings.doneLabel(), RideFinish(flow), primaryIcon = KioskIcon.CHECK)
    }) {
        // What the booking poll refreshes: the ride's status, the taxi's ETA, vehicle and driver.
        InfoRow(KioskIcon.TAXI, strings.rideStatus(booking.status))
        booking.etaMin?.takeIf { it > 0 }?.let { InfoRow(KioskIcon.CLOCK, strings.etaText(it)) }
        booking.vehicle?.let { InfoRow(KioskIcon.CAR, "${strings.vehicle()}: " + listOfNotNull(it.callsign, it.registration).joinToString(" · ")) }
        booking.driverName?.let { InfoRow(KioskIcon.PERSON, it) }
        // Cancelling, where the kiosk allows it, under its own name rather than the bar's "back".
        if (view.canCancelRide) ActionButton(strings.cancelConfirm(), RideCancel(flow), kind = ButtonKind.SECONDARY, leadingIcon = KioskIcon.CLOSE)
        // The booking, a refund notice for a refunded cancellation, and its reference with the taxi's description.
        ScreenContentLambda(booking, view, AppTypography.LocalDimens.current as KioskDimens, strings, 4).invoke(currentComposer, 0)
        PrintStatus(view, flow)
    }
}

/** A booking's code, route, pickup time, price and payment line, and its tracking QR code when there is one. */
@Composable
internal fun BookingDetails(booking: Booking, view: FlowView) {
    val strings = LocalMessages.current
    val colors = LocalKioskColors.current
    val typography = LocalKioskTypography.current
    Text(strings.bookingCodeLabel(), color = colors.inkMuted, style = typography.caption)
    Text(booking.code, color = colors.ink, style = typography.headline)
    Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
    // A booking without a pickup text shows the kiosk's own pickup name, as the trip summary does.
    val pickup = booking.pickupText.ifBlank { view.config.pickup.label.localize(view.state.lang) }
    RouteSummary(strings.pickup(), pickup, strings.destination(), booking.destinationText ?: strings.noDestination())
    Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
    InfoRow(KioskIcon.CLOCK, pickupTimeLabel(view, strings))
    booking.priceCents?.let { InfoRow(KioskIcon.CARD, Formats.formatMoney(it, booking.currency, view.state.lang)) }
    InfoRow(KioskIcon.CARD, paymentStatusText(booking, strings))
    val tracking = booking.trackingUrl
    if (tracking != null && view.config.confirmation.showTrackingQr) drawQrCode(tracking, 170.dp, null, strings.qrContentDescription())
}

/** The receipt print line: printing, printed, or failed with a way to print again. */
@Composable
fun PrintStatus(view: FlowView, flow: FlowController) {
    val strings = LocalMessages.current
    when (view.state.print) {
        PrintState.IDLE -> Unit
        PrintState.PRINTING -> LoadingMessage(strings.busyMessage())
        PrintState.DONE -> ActionButton(strings.printAgainLabel(), PrintAgain(flow), kind = ButtonKind.SECONDARY, leadingIcon = KioskIcon.PRINTER)
        PrintState.FAILED -> {
            StatusMessage(strings.genericError(), tone = Tone.WARNING, icon = KioskIcon.PRINTER)
            ActionButton(strings.tryAgainLabel(), PrintAgainSecond(flow), kind = ButtonKind.SECONDARY)
        }
    }
}

/** The fully booked screen: the alternative times offered, another date, or start over. */
@Composable
fun FlowScreen(view: FlowView, flow: FlowController, brand: Brand, fullyBooked: FullyBooked) {
    val strings = LocalMessages.current
    ScreenScaffold(view, flow, brand, strings.fullyBooked(), bottomBar = { ActionBar(FullyBookedGoBack(flow), null, {}) }) {
        fullyBookedContent(
            fullyBooked, strings, LocalKioskColors.current, AppTypography.LocalDimens.current as KioskDimens,
            view.state.whenAt?.toLocalDate() ?: view.now.toLocalDate(), flow,
        )()
    }
}

/** The active rides on the welcome screen: one card per ride, opened with [onSelect]. */
@Composable
@JvmName("BookingList")
fun BookingList(rides: List<Booking>, callbacks: FlowView, accent: Color, onSelect: (Booking) -> Unit) {
    val strings = LocalMessages.current
    Column(verticalArrangement = Arrangement.spacedBy(LocalKioskDimens.current.gapSmall)) {
        rides.forEach { ride ->
            PressableSurface({ onSelect(ride) }, Modifier.fillMaxWidth(), color = LocalKioskColors.current.surface, border = accent) {
                Column(Modifier.fillMaxWidth().padding(LocalKioskDimens.current.gapSmall)) {
                    // A ride whose code the kiosk hides (opened through the lookup) shows no code line.
                    if (ride.code.isNotBlank()) Text("${strings.bookingCodeLabel()} ${ride.code}", color = accent, style = LocalKioskTypography.current.label)
                    Text(ride.destinationText ?: ride.pickupText, color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.body)
                    Formats.parseDateTime(ride.pickupDue)?.let {
                        Text(Formats.dayAndTimeLabel(it, callbacks.now.toLocalDate(), strings), color = LocalKioskColors.current.inkMuted, style = LocalKioskTypography.current.caption)
                    }
                }
            }
        }
    }
}
