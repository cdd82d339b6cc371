/*
 * Builds the Compose content for several kiosk screens: the setup side column, the admin menu, and
 * the fully booked, booking lookup and ride features steps of the booking flow. Each top-level
 * function returns a ColumnScope lambda that the caller places inside its own column. That lambda
 * reads a state snapshot (SetupState, AdminState, Diagnostics, FlowState or FullyBooked) and sends
 * every tap back to a controller, often through small action objects. Texts come either from the
 * localized message objects or from inline Dutch and English pairs chosen by isDutch. The private
 * composables at the end are the shared pieces these lambdas are built from.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.data.PassengerFieldModes
import be.zallelin.kiosk.flow.FlowState
import be.zallelin.kiosk.flow.FullyBooked
import be.zallelin.kiosk.kiosk.AdminController
import be.zallelin.kiosk.kiosk.AdminState
import be.zallelin.kiosk.kiosk.Diagnostics
import be.zallelin.kiosk.kiosk.SetupController
import be.zallelin.kiosk.kiosk.SetupState
import be.zallelin.kiosk.ui.components.ButtonKind
import be.zallelin.kiosk.ui.components.PinDisplay
import be.zallelin.kiosk.ui.components.LookupKeypad
import be.zallelin.kiosk.ui.components.Cursor
import be.zallelin.kiosk.ui.components.KeyboardLayout
import be.zallelin.kiosk.ui.components.NumberStepper
import be.zallelin.kiosk.ui.components.OnScreenKeyboard
import be.zallelin.kiosk.kiosk.PairTab
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import app.kiosk.util.IconBadge
import app.kiosk.util.LoadingIndicator
import app.kiosk.util.SegmentedControl
import androidx.compose.material3.Switch
import be.zallelin.kiosk.ui.components.Tone
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon
import app.design.KioskIconMapper
import app.messages.LocalizedText
import app.messages.Formats
import app.messages.UserMessage
import localization.localize
import app.design.KioskDimens
import be.zallelin.kiosk.ui.theme.KioskColors
import app.kiosk.util.ActionButton
import app.kiosk.util.StatusMessage
import app.kiosk.util.PressableSurface
import app.kiosk.util.IconActionButton
import app.kiosk.util.CheckMark
import java.time.LocalDate
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography
import app.messages.LocalizedMessages
import be.zallelin.kiosk.flow.FlowController

// Side column of the setup screen.
internal fun setupSideContent(
    dimens: KioskDimens,
    strings: LocalizedText,
    onOpenWifiSettings: () -> Unit,
    controller: SetupController,
    uiState: SetupState,
    palette: KioskColors,
): @Composable ColumnScope.() -> Unit = {
    KioskCard {
        // The first card shows the QR claim, or a hint to type the code. The tab switch that
        // decides between them sits in the second card, and both cards read the same uiState.tab.
        SetupPairingPanel(strings, palette, uiState)
    }
    Spacer(Modifier.height(dimens.gap.dp))
    KioskCard {
        // Holds the QR or code tab control, the pairing keyboard, the pair button and the admin
        // card content. Changing the tab here also changes what the card above shows.
        SetupCodePanel(strings, palette, dimens, controller, uiState)
    }
    Spacer(Modifier.height(dimens.gap.dp))
    val dutch = strings.isDutch
    ActionButton(
        text = if (dutch) "Wifi-instellingen" else "Wi-Fi settings",
        onClick = onOpenWifiSettings,
        modifier = Modifier.fillMaxWidth(),
        kind = ButtonKind.SECONDARY,
        leadingIcon = KioskIcon.SETTINGS,
    )
    Spacer(Modifier.height(dimens.gap.dp))
    IconActionButton(
        title = if (dutch) "Geavanceerd" else "Advanced",
        onClick = ToggleAdvancedAction(controller),
        trailing = choiceChevron(uiState, palette),
    )
    // The server address is only offered while the advanced section is open.
    if (uiState.advancedOpen) {
        // This block is composed only while uiState.advancedOpen is true, so the server address
        // field is absent from the layout otherwise.
        Spacer(Modifier.height(dimens.gap.dp))
        Text(
            text = if (dutch) "Serveradres" else "Server address",
            color = palette.onBackground,
            style = LocalKioskTypography.current.heading,
        )
        // The label sits 6dp above the field, a smaller fixed gap than the themed dimens.gap used
        // between the other blocks.
        Spacer(Modifier.height(6.dp))
        // editingUrl drives both the focused look (3dp border in onBackground instead of 2dp in
        // the border colour) and the cursor in ServerAddressText, so the field looks active only
        // while it is being edited.
        val active = uiState.editingUrl
        // A tap only calls controller.setBusy(true); the editing flag shown here is read back from
        // uiState and is never set by this code.
        PressableSurface(
            onClick = { controller.setBusy(true) },
            modifier = Modifier.fillMaxWidth().heightIn(min = dimens.controlHeight.dp),
            color = palette.surface,
            border = if (active) palette.onBackground else palette.border,
            borderWidth = if (active) 3.dp else 2.dp,
            contentAlignment = Alignment.Center,
        ) {
            // The field is at least controlHeight tall and centres the address text inside it.
            ServerAddressText(dimens, uiState, palette)
        }
    }
}

// Action list of the admin menu.
internal fun adminMenuActions(
    uiState: AdminState,
    dimens: KioskDimens,
    status: Diagnostics,
    strings: LocalizedText,
    controller: AdminController,
    onOpenAndroidSettings: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    val dutch = strings.isDutch
    val notice = uiState.notice
    val busy = uiState.busy
    if (notice != null) {
        // A notice from the admin state is turned into text by adminNoticeText and stays above the
        // buttons for as long as uiState.notice is non-null.
        StatusMessage(
            text = strings.adminNoticeText(notice),
            tone = Tone.INFO,
            icon = KioskIcon.DOT,
        )
        Spacer(Modifier.height(dimens.gap.dp))
    }
    val buttonModifier = Modifier.padding(bottom = dimens.gap.dp).fillMaxWidth()
    if (status.unlockedMinutesLeft != null) {
        // A non-null unlockedMinutesLeft means the kiosk is unlocked, so this branch offers
        // relocking and Android settings. Android settings are reachable only in this branch. Lock
        // again, Unlock, Test print and Reload config are disabled while busy; the other buttons
        // stay enabled.
        ActionButton(
            text = if (dutch) "Opnieuw vergrendelen" else "Lock again",
            onClick = controller::relockAndGoHome,
            modifier = buttonModifier,
            enabled = !busy,
            leadingIcon = KioskIcon.LOCK,
        )
        ActionButton(
            text = if (dutch) "Android-instellingen" else "Android settings",
            onClick = onOpenAndroidSettings,
            modifier = buttonModifier,
            kind = ButtonKind.SECONDARY,
            leadingIcon = KioskIcon.SETTINGS,
        )
    } else {
        // The unlock length comes from diagnostics. For example, unlockMinutes = 15 gives "Unlock
        // kiosk for 15 minutes".
        val minutes = status.unlockMinutes
        ActionButton(
            text = if (dutch) "Kiosk ontgrendelen voor $minutes minuten" else "Unlock kiosk for $minutes minutes",
            onClick = controller::unlockBetaAndGoHome,
            modifier = buttonModifier,
            enabled = !busy,
            leadingIcon = KioskIcon.UNLOCK,
        )
    }
    if (status.setupPending) {
        // The warning appears above the terminal setup button only while status.setupPending is
        // true. It does not disable any button.
        StatusMessage(
            text = if (dutch) "Instellen is nog niet afgerond." else "Set-up has not been completed yet.",
            tone = Tone.WARNING,
            icon = KioskIcon.SETTINGS,
        )
        Spacer(Modifier.height(dimens.gap.dp))
    }
    ActionButton(
        text = if (dutch) "Terminal instellen" else "Set up terminal",
        onClick = controller::startTerminalSetup,
        modifier = buttonModifier,
        kind = ButtonKind.SECONDARY,
        leadingIcon = KioskIcon.SETTINGS,
        trailingIcon = KioskIcon.ARROW_RIGHT,
    )
    ActionButton(
        text = if (dutch) "Testafdruk" else "Test print",
        onClick = controller::printTestReceipt,
        modifier = buttonModifier,
        kind = ButtonKind.SECONDARY,
        enabled = !busy,
        leadingIcon = KioskIcon.PRINTER,
    )
    ActionButton(
        text = if (dutch) "Printer kiezen" else "Choose printer",
        onClick = controller::choosePrinter,
        modifier = buttonModifier,
        kind = ButtonKind.SECONDARY,
        leadingIcon = KioskIcon.PRINTER,
    )
    if (!status.configLocked) {
        // Reload config is hidden, not just disabled, while the config is locked.
        ActionButton(
            text = if (dutch) "Configuratie herladen" else "Reload config",
            onClick = controller::reloadConfig,
            modifier = buttonModifier,
            kind = ButtonKind.SECONDARY,
            enabled = !busy,
            leadingIcon = KioskIcon.RESTART,
        )
    }
    val productionMode = status.productionMode
    IconActionButton(
        title = if (dutch) "Productiemodus" else "Production mode",
        onClick = controller::toggleProductionMode,
        modifier = Modifier.padding(bottom = dimens.gap.dp),
        subtitle = if (productionMode) {
            // The subtitle and the selected state both follow status.productionMode, so the row
            // always describes the current mode, not the mode a tap would switch to.
            if (dutch) "Aan: foutopsporing is geblokkeerd." else "On: debugging is blocked."
        } else {
            if (dutch) "Uit: ADB en ontwikkelaarsopties blijven mogelijk."
            else "Off: ADB and developer options remain possible."
        },
        selected = productionMode,
    ) {
        // The switch only shows the mode. Taps on the row go to controller::toggleProductionMode.
        ProductionModeSwitch(status)
    }
    ActionButton(
        text = if (dutch) "Ontkoppelen" else "Unpair",
        onClick = { controller.unpair() },
        modifier = buttonModifier,
        kind = ButtonKind.DANGER,
    )
    if (status.deviceOwner) {
        // Release device is offered only while the app is device owner. Unpair and factory reset
        // are always shown.
        ActionButton(
            text = if (dutch) "Toestel vrijgeven" else "Release device",
            onClick = { controller.releaseDevice() },
            modifier = buttonModifier,
            kind = ButtonKind.DANGER,
        )
    }
    ActionButton(
        text = if (dutch) "Fabrieksreset (toestel wissen)" else "Factory reset (wipe device)",
        onClick = { controller.factoryReset() },
        modifier = buttonModifier,
        kind = ButtonKind.DANGER,
    )
}

// Body of the fully booked step.
internal fun fullyBookedContent(
    fullyBooked: FullyBooked,
    strings: LocalizedMessages,
    palette: KioskColors,
    dimens: KioskDimens,
    rideDate: LocalDate?,
    bookingFlow: FlowController,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.widthIn(max = 720.dp)) {
        // The title depends on asap. The refund banner is controlled separately by afterPayment,
        // so either can appear without the other.
        val alternatives = fullyBooked.alternatives
        // The typography is read once from the composition local and shared by the title and the
        // alternatives heading.
        val typography = LocalKioskTypography.current
        // asap selects fullyBookedHb for the title; otherwise fullyBooked is used.
        Text(
            text = if (fullyBooked.asap) strings.fullyBookedHb() else strings.fullyBooked(),
            color = palette.onBackground,
            style = typography.title,
        )
        if (fullyBooked.afterPayment) {
            // The refund banner is the only element in this column with the WARNING tone.
            Spacer(Modifier.height(dimens.gap.dp))
            StatusMessage(
                text = strings.refundedNotice(),
                tone = Tone.WARNING,
                icon = KioskIcon.CARD,
            )
        }
        // sectionGap separates the title block from the choices, a wider gap than the gap used
        // between the buttons.
        Spacer(Modifier.height(dimens.sectionGap.dp))
        // Each alternative becomes its own button. An empty list shows the noAlternatives message
        // instead.
        if (alternatives.isNotEmpty()) {
            Text(
                text = strings.alternativesHeading(),
                color = palette.onBackground,
                style = typography.heading,
            )
            Spacer(Modifier.height(dimens.gap.dp))
            for (alternative in alternatives) {
                // The label needs a non-null rideDate whenever alternatives is non-empty. A null
                // rideDate throws during composition because of the !! operator. Tapping a button
                // invokes a TimeAdjustAction built for that alternative.
                ActionButton(
                    text = Formats.dayAndTimeLabel(alternative, rideDate!!, strings),
                    onClick = TimeAdjustAction(bookingFlow, alternative, 4)::invoke,
                    modifier = Modifier.fillMaxWidth(),
                    kind = ButtonKind.ON_PRIMARY,
                    leadingIcon = KioskIcon.CLOCK,
                    trailingIcon = KioskIcon.ARROW_RIGHT,
                    minHeight = LocalKioskDimens.current.buttonHeightLarge,
                )
                // The gap also follows the last alternative, so the spacing before the date and
                // restart buttons matches the spacing between alternatives.
                Spacer(Modifier.height(dimens.gap.dp))
            }
        } else {
            // No tone is passed here, so this message uses StatusMessage's default tone rather
            // than the refund banner's warning.
            StatusMessage(
                text = strings.noAlternatives(),
                icon = KioskIcon.CLOCK,
            )
            Spacer(Modifier.height(dimens.gap.dp))
        }
        // This reads the flow's config instead of taking a parameter. When another date is
        // not allowed (prebooking off), the only ways on are an alternative time or starting over.
        if (bookingFlow.config.value.features.prebook) {
            // FullyBookedChooseOtherTime is built from bookingFlow. The button itself is shown
            // only when features.prebook is on.
            ActionButton(
                text = strings.chooseOtherDate(),
                onClick = FullyBookedChooseOtherTime(bookingFlow),
                modifier = Modifier.fillMaxWidth(),
                kind = ButtonKind.SECONDARY,
                leadingIcon = KioskIcon.CALENDAR,
            )
            Spacer(Modifier.height(dimens.gap.dp))
        }
        // Start over is always present, so the step never leaves the user without a way out, even
        // with no alternatives and prebooking off.
        ActionButton(
            text = strings.startOver(),
            onClick = bookingFlow::requestRestart,
            modifier = Modifier.fillMaxWidth(),
            kind = ButtonKind.QUIET,
            leadingIcon = KioskIcon.RESTART,
        )
    }
}

// Body of the booking lookup step.
internal fun lookupContent(
    message: UserMessage?,
    palette: KioskColors,
    dimens: KioskDimens,
    state: FlowState,
    bookingFlow: FlowController,
    strings: LocalizedMessages,
): @Composable ColumnScope.() -> Unit = {
    val errorCode = state.quoteError
    Column(
        modifier = Modifier.fillMaxWidth().weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The banner is shown only when a message is passed in. Its icon and the error state of
        // the code display follow state.quoteError instead, so the code can be marked as an error
        // even when no banner is shown.
        if (message != null) {
            Row(
                modifier = Modifier
                    .widthIn(max = 560.dp)
                    .fillMaxWidth()
                    .background(palette.noticeBackground, RoundedCornerShape(dimens.cornerRadius))
                    .padding(horizontal = dimens.gap.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Network errors show the Wi-Fi-off icon and every other error code shows the
                // warning icon. The message text itself comes from the UserMessage.
                org.slf4j.helpers.d_2.c(
                    if (errorCode == ErrorCode.NETWORK) KioskIcon.WIFI_OFF else KioskIcon.WARNING,
                    palette.onBackground,
                    size = dimens.iconSize.dp,
                )
                // A fixed 12dp separates the icon from the two lines of text.
                Spacer(Modifier.width(12.dp))
                // The title uses the heading style and the body uses the body style, both in
                // onBackground on the notice background.
                Column {
                    val typography = LocalKioskTypography.current
                    Text(
                        text = message.title,
                        color = palette.onBackground,
                        style = typography.heading,
                    )
                    Text(
                        text = message.body,
                        color = palette.onBackground,
                        style = typography.body,
                    )
                }
            }
            Spacer(Modifier.height(dimens.gap.dp))
        }
        // The typed code comes from state.lookupCode, with 6 passed as the maximum length and 3 as
        // the separator index. Any non-null quoteError marks the display as an error.
        PinDisplay(value = state.lookupCode, maxLength = 6, separatorIndex = 3, error = errorCode != null)
        // Compact screens use the smaller gap under the code display, so the keypad has more of
        // the remaining height.
        val compact = dimens.formFactor == FormFactor.COMPACT
        Spacer(Modifier.height(if (compact) dimens.gap.dp else dimens.sectionGap.dp))
        // weight(1f, fill = false) lets the keypad use at most the leftover height without being
        // stretched to fill it. Keys are disabled while lookupBusy. Compact screens get 60dp keys;
        // larger ones use controlHeight.
        LookupKeypad(
            onInput = LookupCodeDigit(bookingFlow),
            onDelete = LookupCodeDelete(bookingFlow),
            onSubmit = bookingFlow::submitLookup,
            modifier = Modifier.weight(1f, fill = false),
            submitLabel = strings.lookupSubmit(),
            enabled = !state.lookupBusy,
            keyHeight = if (dimens.formFactor == FormFactor.COMPACT) 60.dp else dimens.controlHeight.dp,
            showSubmit = true,
        )
    }
}

// Body of the ride features step: passenger details, luggage and vehicle options.
internal fun featuresContent(
    config: KioskConfig,
    strings: LocalizedMessages,
    dimens: KioskDimens,
    palette: KioskColors,
    state: FlowState,
    bookingFlow: FlowController,
): @Composable ColumnScope.() -> Unit = {
    val fields = config.passengerFields
    val vehicles = config.vehicleOptions
    if (PassengerFieldModes.optionalMode(fields).visible) {
        // The passenger details section is shown when optionalMode(fields) reports visible.
        StepSection(KioskIcon.PERSON, strings.passengerDetails(), null) {
            PassengerDetailsFields(state, bookingFlow, config, strings)
        }
        Spacer(Modifier.height(dimens.gap.dp))
    }
    if (PassengerFieldModes.requiredMode(config.passengerFields).visible) {
        // The luggage section is gated by requiredMode over the same passengerFields list, so both
        // sections depend on that one config field. The section uses the luggageHint subtitle.
        StepSection(KioskIcon.SUITCASE, strings.luggage(), strings.luggageHint()) {
            LuggageFields(state, bookingFlow, strings)
        }
        Spacer(Modifier.height(dimens.gap.dp))
    }
    if (vehicles.isNotEmpty()) {
        // This gap is added on top of the gap that follows each section above, so the vehicle
        // heading sits two gaps below them.
        Spacer(Modifier.height(dimens.gap.dp))
        Text(
            text = strings.vehicle(),
            color = palette.onBackgroundMuted,
            style = LocalKioskTypography.current.heading,
        )
        Spacer(Modifier.height(dimens.gap.dp))
        // One row is built per configured vehicle option, in config order.
        for (vehicle in vehicles) {
            // Selection is matched by vehicle id and toggled per vehicle, so several vehicles
            // can be selected at once. Two options with the same code would show as selected
            // together.
            val selected = state.vehicleOptionIds.contains(vehicle.id)
            // The title is localized to state.lang. The icon is looked up by the vehicle's icon
            // name, with KioskIcon.CAR passed as the fallback.
            IconActionButton(
                title = vehicle.label.localize(state.lang),
                onClick = { bookingFlow.toggleVehicle(vehicle) },
                modifier = Modifier.padding(bottom = dimens.gap.dp),
                icon = KioskIconMapper.iconFromName(vehicle.icon, KioskIcon.CAR),
                selected = selected,
            ) {
                // The trailing check mark uses the same selected flag as the row highlight, so the
                // two always agree.
                CheckMark(selected)
            }
        }
    }
}

/** A surface-coloured card with rounded corners around a column of content. */
@Composable
private fun KioskCard(content: @Composable ColumnScope.() -> Unit) {
    // The dimens and colours come from composition locals, not parameters, so every card follows
    // the current theme.
    val dimens = LocalKioskDimens.current
    // The background is applied before the padding, so the rounded surface covers the padded area
    // and the content is inset by screenPadding.
    Column(
        Modifier
            .fillMaxWidth()
            .background(LocalKioskColors.current.surface, RoundedCornerShape(dimens.cardCornerRadius))
            .padding(dimens.screenPadding),
        content = content,
    )
}

/**
 * The QR claim: while the QR tab is chosen, the claim code the server minted as a QR code of its
 * claim URL, with the code and how long it is valid; the spinner while a code is being fetched.
 */
@Composable
private fun SetupPairingPanel(strings: LocalizedText, palette: KioskColors, uiState: SetupState) {
    // Holds the pairing heading and, below it, one of four states chosen in order by the when
    // block.
    val dutch = strings.isDutch
    val claim = uiState.claim
    val typography = LocalKioskTypography.current
    Text(
        text = when {
            // Any tab other than CODE gets the QR heading.
            uiState.tab == PairTab.CODE -> if (dutch) "Koppelen met koppelcode" else "Pair with a code"
            else -> if (dutch) "Koppelen met QR-code" else "Pair with a QR code"
        },
        color = palette.onSurface,
        style = typography.heading,
    )
    // A fixed 8dp separates the heading from the panel body.
    Spacer(Modifier.height(8.dp))
    when {
        // This branch comes first, so on the code tab, or when claims are unsupported, only the
        // typing hint shows. QR codes, errors and the spinner appear only on the QR tab with a
        // supported claim.
        uiState.tab != PairTab.QR || !claim.supported -> Text(
            text = if (dutch) "Typ de koppelcode uit het beheerportaal." else "Type the pairing code from the admin portal.",
            color = palette.muted,
            style = typography.body,
        )
        // A non-blank URL is checked before the error, so a claim with both a URL and an error
        // still shows its QR code.
        claim.url.isNotBlank() -> {
            // The QR code is drawn 220dp wide from the claim URL, and the same URL is its content
            // description.
            drawQrCode(claim.url, 220.dp, contentDescription = claim.url)
            Spacer(Modifier.height(8.dp))
            // The claim code is shown in the title style under the QR code, so it can also be read
            // off the screen.
            Text(text = claim.code, color = palette.onSurface, style = typography.title)
            // The expiry line appears only when validUntil is set, formatted with
            // Formats.formatTime.
            claim.validUntil?.let {
                Text(
                    text = if (dutch) "Geldig tot ${Formats.formatTime(it)}" else "Valid until ${Formats.formatTime(it)}",
                    color = palette.muted,
                    style = typography.body,
                )
            }
        }
        // NETWORK errors get the Wi-Fi-off icon and a connection message. Every other error code
        // shares the generic "no code" text and the warning icon.
        claim.error != null -> StatusMessage(
            text = if (claim.error == ErrorCode.NETWORK) {
                if (dutch) "Geen verbinding met de server" else "No connection to the server"
            } else {
                if (dutch) "De server gaf geen code" else "The server did not give a code"
            },
            tone = Tone.WARNING,
            icon = if (claim.error == ErrorCode.NETWORK) KioskIcon.WIFI_OFF else KioskIcon.WARNING,
        )
        else -> LoadingIndicator(size = 32.dp)
    }
}

/**
 * The pairing code: the QR/code tabs, the code typed on an on-screen keyboard (first-commit
 * ClickHandler kind 4: code characters only, at most 8, a null key deletes) on the code tab,
 * the pair button and, below, the demo start.
 */
@Composable
private fun SetupCodePanel(
    strings: LocalizedText,
    palette: KioskColors,
    dimens: KioskDimens,
    controller: SetupController,
    uiState: SetupState,
) {
    // Both the tab control and the code section below read the same isDutch flag.
    val dutch = strings.isDutch
    val typography = LocalKioskTypography.current
    // The selected segment is uiState.tab.ordinal, so the label order (QR first, code second) must
    // match PairTab's declaration order. Tab taps are passed by index to KioskActionLambda, and
    // the control is disabled while busy.
    SegmentedControl(
        listOf(if (dutch) "QR-code" else "QR code", if (dutch) "Koppelcode" else "Pairing code"),
        uiState.tab.ordinal,
        { index -> KioskActionLambda(controller, 0)(index) },
        Modifier.fillMaxWidth(),
        enabled = !uiState.busy,
    )
    // The code display, errors, keyboard and pair button exist only on the code tab.
    if (uiState.tab == PairTab.CODE) {
        Spacer(Modifier.height(dimens.gap.dp))
        // An empty code shows the placeholder word in the muted colour. Once something is typed,
        // the code itself is shown in onSurface.
        Text(
            text = uiState.code.ifEmpty { if (dutch) "Koppelcode" else "Pairing code" },
            color = if (uiState.code.isEmpty()) palette.muted else palette.onSurface,
            style = typography.title,
        )
        // The error is copied into a local value so the when block can test it directly.
        val error = uiState.error
        if (error != null) {
            Spacer(Modifier.height(dimens.gap.dp))
            StatusMessage(
                text = when (error) {
                    ErrorCode.NETWORK -> if (dutch) "Geen verbinding met de server." else "No connection to the server."
                    ErrorCode.INVALID_CODE -> if (dutch) "Deze koppelcode is niet geldig." else "This pairing code is not valid."
                    ErrorCode.CODE_EXPIRED -> if (dutch) "Deze koppelcode is verlopen." else "This pairing code has expired."
                    else -> if (dutch) "Koppelen is mislukt." else "Pairing failed."
                },
                tone = Tone.DANGER,
                icon = KioskIcon.WARNING,
            )
        }
        // The keyboard always follows the error banner, or the code text when there is no error.
        Spacer(Modifier.height(dimens.gap.dp))
        // Typed keys and delete both go through ClickHandler with kind 4; delete passes a null
        // key. The keyboard's action key and the button below both use PairAction.
        OnScreenKeyboard(
            layout = KeyboardLayout.AZERTY,
            onText = { key -> ClickHandler(4, controller, key)() },
            onDelete = { ClickHandler(4, controller, null)() },
            onAction = PairAction(controller),
            actionLabel = if (dutch) "Koppelen" else "Pair",
            spaceLabel = if (dutch) "Spatie" else "Space",
            deleteLabel = strings.deleteLabel(),
            modifier = Modifier,
        )
        // The pair button below repeats the keyboard's action key, so pairing is also reachable
        // outside the keyboard.
        Spacer(Modifier.height(dimens.gap.dp))
        // The button is enabled only once the code has non-blank text, and it shows the loading
        // state while busy.
        ActionButton(
            text = if (dutch) "Koppelen" else "Pair",
            onClick = PairAction(controller),
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.code.isNotBlank(),
            loading = uiState.busy,
        )
    }
    // This runs on both tabs, so the admin card content always ends the panel.
    Spacer(Modifier.height(dimens.gap.dp))
    // AdminCardContent is built with 0 and then invoked with an empty Modifier.
    AdminCardContent(strings, palette, dimens, controller, uiState, 0)(Modifier)
}

/** The server address being edited, with a cursor while the field is active. */
@Composable
private fun ServerAddressText(dimens: KioskDimens, uiState: SetupState, palette: KioskColors) {
    // The horizontal padding is a quarter of the touch size; for example, touch = 48 gives 12dp on
    // each side.
    Row(Modifier.padding(horizontal = dimens.touch.dp / 4), verticalAlignment = Alignment.CenterVertically) {
        // The stored serverUrl is shown as plain text, and the Row keeps the cursor directly after
        // it.
        Text(uiState.serverUrl, color = palette.onSurface, style = LocalKioskTypography.current.body)
        // The cursor is drawn only while editingUrl is true, matching the thicker border set by
        // the caller.
        if (uiState.editingUrl) Cursor(height = 24.dp)
    }
}

/** The switch beside the production-mode row: on while production mode is on. */
@Composable
private fun ProductionModeSwitch(status: Diagnostics) {
    // A null onCheckedChange makes the switch display-only. The production mode changes only
    // through the row's onClick.
    Switch(checked = status.productionMode, onCheckedChange = null)
}

/** A titled section of a step: icon, title and optional hint above its content. */
@Composable
private fun StepSection(icon: KioskIcon, title: String, hint: String?, content: @Composable ColumnScope.() -> Unit) {
    // The colours are read from the composition local, not passed in like the other builders'
    // palette.
    val colors = LocalKioskColors.current
    // Takes the full width so every section lines up, whatever its content.
    Column(Modifier.fillMaxWidth()) {
        // The icon badge and the title block are centred vertically against each other.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The section icon is drawn as a badge to the left of the title.
            IconBadge(icon)
            // A fixed 12dp separates the badge from the title block, the same gap as in the lookup
            // banner.
            Spacer(Modifier.width(12.dp))
            // The title and optional hint stack in one column beside the badge.
            Column {
                // The title is drawn in onBackground with the heading style.
                Text(title, color = colors.onBackground, style = LocalKioskTypography.current.heading)
                // A null hint adds no line, so sections without a hint are one line shorter.
                if (hint != null) Text(hint, color = colors.muted, style = LocalKioskTypography.current.body)
            }
        }
        // The content starts 8dp below the header row.
        Spacer(Modifier.height(8.dp))
        // The caller's content is composed last, under the header row.
        content()
    }
}

/** The number of passengers, 1 up to the configured maximum. */
@Composable
private fun PassengerDetailsFields(state: FlowState, bookingFlow: FlowController, config: KioskConfig, strings: LocalizedMessages) {
    // The range's upper bound is raised to at least 1: maxPassengers = 0 gives 1..1, and 6 gives
    // 1..6. The stepper therefore always allows exactly one passenger at minimum.
    NumberStepper(
        state.passengers,
        OptionsSetPassengers(bookingFlow),
        1..config.maxPassengers.coerceAtLeast(1),
        strings.decreaseLabel(),
        strings.passengersLabel(),
        Modifier,
    )
}

/** The number of suitcases, 0 to 8. */
@Composable
private fun LuggageFields(state: FlowState, bookingFlow: FlowController, strings: LocalizedMessages) {
    // The luggage range is fixed at 0..8 and does not come from config. The luggage label is the
    // same text used for the section title.
    NumberStepper(state.luggage, OptionsSetLuggage(bookingFlow), 0..8, strings.decreaseLabel(), strings.luggage(), Modifier)
}
