/*
 * Builds the composable blocks for the kiosk's device check, status, start and setup wizard
 * screens. Each block is an extension on ColumnScope or BoxScope, so it lays out inside a parent
 * the caller provides. WaitingScreen and DiagnosticsScreen turn SetupState.checks or Diagnostics
 * into a run of HealthRow calls. Each row gets a label, a value text, an optional Health level and
 * an optional command detail line, and wording is picked per string by texts.isDutch.
 * WizardStepContent and StartChoices only route: one passes state, controller and texts to the
 * step composable for the current WizardStep, the other wires two ChoiceCards to FlowController
 * start calls. No state is kept here; everything comes from parameters or the LocalKioskTypography
 * and LocalKioskColors composition locals.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.ui.theme.KioskColors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.kiosk.Diagnostics
import be.zallelin.kiosk.kiosk.SetupState
import be.zallelin.kiosk.kiosk.WizardController
import be.zallelin.kiosk.kiosk.WizardState
import be.zallelin.kiosk.kiosk.WizardStep
import be.zallelin.kiosk.pay.TapCheck
import be.zallelin.kiosk.print.PrinterStatus
import app.kiosk.util.LoadingIndicator
import be.zallelin.kiosk.ui.theme.KioskIcon
import app.design.KioskDimens
import app.messages.LocalizedText
import app.messages.LocalizedMessages
import org.slf4j.helpers.d_2
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/**
 * Shows the same network, NFC, printer and device owner rows as the status screen, but reads them
 * from setup.checks and shows the printer's name rather than its label.
 */
@Composable
internal fun ColumnScope.WaitingScreen(texts: LocalizedText, colorScheme: KioskColors, setup: SetupState) {
    // Inline literals branch on nl, while connection, NFC and printer wording comes from the
    // LocalizedText helpers, which choose their own language.
    val nl = texts.isDutch
    Text(
        if (nl) "Dit toestel" else "This device",
        style = LocalKioskTypography.current.title,
        color = colorScheme.onSurface,
    )
    Spacer(Modifier.height(8.dp))
    // A network value of exactly "none" gives BAD; any other string, including an empty one, gives
    // GOOD.
    val c = setup.checks
    HealthRow(
        if (nl) "Netwerk" else "Network", texts.connectionLabel(c.network),
        if (c.network == "none") Health.BAD else Health.GOOD,
    )
    // A missing or disabled NFC reader is NEUTRAL, never BAD, because this row cannot return
    // anything worse.
    HealthRow("NFC", texts.nfcStatusLabel(c.nfcPresent, c.nfcEnabled), if (c.nfcPresent && c.nfcEnabled) Health.GOOD else Health.NEUTRAL)
    // With status NONE only the status label is shown; otherwise the name is prefixed, e.g. "name
    // — label". Only NO_PAPER and OFFLINE count as BAD, and every other status besides OK, NONE
    // included, falls to NEUTRAL.
    HealthRow(
        "Printer",
        if (c.printerStatus == PrinterStatus.NONE) texts.printerStatusLabel(c.printerStatus)
        else "${c.printerName} — ${texts.printerStatusLabel(c.printerStatus)}",
        when (c.printerStatus) {
            PrinterStatus.OK -> Health.GOOD
            PrinterStatus.NO_PAPER, PrinterStatus.OFFLINE -> Health.BAD
            else -> Health.NEUTRAL
        },
    )
    if (c.deviceOwner) {
        HealthRow(if (nl) "Device owner" else "Device owner", if (nl) "Ja" else "Yes", Health.GOOD)
    } else {
        // Not device owner: show the exact ADB command that makes it one.
        HealthRow(
            if (nl) "Device owner" else "Device owner",
            if (nl) "Nee — het toestel is niet volledig vergrendeld. Maak de app device owner met ADB (geen accounts op het toestel):"
            else "No — the device is not fully locked down. Make the app device owner with ADB (no accounts on the device):",
            Health.BAD,
            command = "adb shell dpm set-device-owner be.zallelin.kiosk/.kiosk.KioskDeviceAdminReceiver",
        )
    }
}
/**
 * Renders the status screen as a fixed order of rows. Only the tap to pay requirement checklist,
 * the battery row and some detail lines depend on the data.
 */
@Composable
internal fun ColumnScope.DiagnosticsScreen(texts: LocalizedText, colorScheme: KioskColors, diag: Diagnostics) {
    val nl = texts.isDutch
    Text(
        "Status",
        style = LocalKioskTypography.current.title, color = colorScheme.onSurface,
    )
    Spacer(Modifier.height(8.dp))
    // A blank kiosk name shows a dash, so the row never has an empty value.
    HealthRow("Kiosk", diag.kioskName.ifBlank { "—" })
    // The text checks demo, then disabled, then online, so a demo kiosk that is also disabled
    // reads as demo mode. Health needs online and not disabled for GOOD: online=true with
    // disabled=true shows the disabled text with BAD.
    HealthRow(
        "Server", when {
            diag.demo -> if (nl) "Demomodus (geen server)" else "Demo mode (no server)"
            diag.disabled -> if (nl) "Kiosk uitgeschakeld door beheerder" else "Kiosk disabled by an administrator"
            diag.online -> if (nl) "Bereikbaar" else "Reachable"
            else -> if (nl) "Niet bereikbaar" else "Not reachable"
        },
        when {
            diag.demo -> Health.NEUTRAL
            diag.online && !diag.disabled -> Health.GOOD
            else -> Health.BAD
        },
        command = if (diag.demo) null else diag.serverUrl,
    )
    HealthRow(
        if (nl) "Configuratieversie" else "Config version",
        diag.configVersion.toString(),
    )
    HealthRow(if (nl) "Netwerk" else "Network", texts.connectionLabel(diag.network),
        if (diag.network == "none") Health.BAD else Health.GOOD)
    if (diag.deviceOwner) {
        HealthRow(if (nl) "Device owner" else "Device owner", if (nl) "Ja" else "Yes", Health.GOOD)
    } else {
        // Not device owner: show the exact ADB command that makes it one.
        HealthRow(
            if (nl) "Device owner" else "Device owner",
            if (nl) "Nee — het toestel is niet volledig vergrendeld. Maak de app device owner met ADB (geen accounts op het toestel):"
            else "No — the device is not fully locked down. Make the app device owner with ADB (no accounts on the device):",
            Health.BAD,
            command = "adb shell dpm set-device-owner be.zallelin.kiosk/.kiosk.KioskDeviceAdminReceiver",
        )
    }
    // The text prefers the unlock countdown, but health reads only diag.locked. With
    // unlockedMinutesLeft=5 and locked=true the row shows "Unlocked, 5 min left" marked GOOD.
    val unlocked = diag.unlockedMinutesLeft
    HealthRow(
        if (nl) "Vergrendeling" else "Lock state",
        when {
            unlocked != null ->
                if (nl) "Ontgrendeld, nog ${unlocked} min" else "Unlocked, ${unlocked} min left"
            diag.locked -> if (nl) "Vergrendeld" else "Locked"
            else -> if (nl) "Niet vergrendeld" else "Not locked"
        },
        if (diag.locked) Health.GOOD else Health.BAD,
    )
    // Production mode off is NEUTRAL rather than BAD.
    HealthRow(
        if (nl) "Productiemodus" else "Production mode",
        if (diag.productionMode) {
            if (nl) "Aan: foutopsporing is geblokkeerd." else "On: debugging is blocked."
        } else {
            if (nl) "Uit: ADB en ontwikkelaarsopties blijven mogelijk." else "Off: ADB and developer options remain possible."
        },
        if (diag.productionMode) Health.GOOD else Health.NEUTRAL,
    )
    // The adb flag only changes the text while developer options are on, and health is BAD
    // whenever developer options are on, whatever adb says.
    HealthRow(
        if (nl) "Ontwikkelaarsopties" else "Developer options",
        if (diag.developerOptions && diag.adb) {
            if (nl) "Aan, USB-foutopsporing aan" else "On, USB debugging on"
        } else if (diag.developerOptions) {
            if (nl) "Aan" else "On"
        } else {
            if (nl) "Uit" else "Off"
        },
        if (diag.developerOptions) Health.BAD else Health.GOOD,
    )
    HealthRow("NFC", texts.nfcStatusLabel(diag.nfcPresent, diag.nfcEnabled),
        if (diag.nfcPresent && diag.nfcEnabled) Health.GOOD else Health.NEUTRAL)
    HealthRow(if (nl) "Google Play services" else "Google Play services",
        when {
            diag.gms -> if (nl) "Ja" else "Yes"
            else -> if (nl) "Nee" else "No"
        },
        if (diag.gms) Health.GOOD else Health.NEUTRAL)
    // The driver detail line is passed for every status, NONE included.
    HealthRow(
        "Printer",
        if (diag.printerStatus == PrinterStatus.NONE) texts.printerStatusLabel(diag.printerStatus)
        else "${diag.printerLabel} — ${texts.printerStatusLabel(diag.printerStatus)}",
        when (diag.printerStatus) {
            PrinterStatus.OK -> Health.GOOD
            PrinterStatus.NO_PAPER, PrinterStatus.OFFLINE -> Health.BAD
            else -> Health.NEUTRAL
        },
        // Detail line: the printer driver.
        command = texts.printerDriverLabel(diag.printerSetting),
    )
    // The provider string is shown with its first letter upper-cased, e.g. "abc" becomes "Abc —
    // ready". A null provider is NEUTRAL and never reaches the uppercase calls.
    val tapProvider = diag.tapProvider
    HealthRow(
        if (nl) "Kaart tegen toestel" else "Tap to pay",
        when {
            tapProvider == null -> if (nl) "Niet ingesteld" else "Not configured"
            diag.tapReady -> if (nl) "${tapProvider.replaceFirstChar { it.uppercase() }} — klaar"
                else "${tapProvider.replaceFirstChar { it.uppercase() }} — ready"
            else -> if (nl) "${tapProvider.replaceFirstChar { it.uppercase() }} — niet klaar, verborgen voor klanten"
                else "${tapProvider.replaceFirstChar { it.uppercase() }} — not ready, hidden from customers"
        },
        when {
            tapProvider == null -> Health.NEUTRAL
            diag.tapReady -> Health.GOOD
            else -> Health.BAD
        },
    )
    // Checklist of the tap-to-pay requirements while the provider is not ready.
    val gateFailures = diag.tapRequirements
    // The checklist needs a non-empty requirement list and a provider that is not ready;
    // tapProvider itself is not checked. Every requirement gets a row, passing ones too, so the
    // list reads as a full checklist.
    if (gateFailures.isNotEmpty() && !diag.tapReady) {
        Column(Modifier.padding(start = 24.dp)) {
            gateFailures.forEach { req ->
                Row(Modifier.padding(vertical = 3.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    // A passing requirement gets the check icon in the success color, a failing
                    // one the close icon in the error color, at 20dp with a 2.6dp stroke.
                    d_2.c(
                        if (req.ok) KioskIcon.CHECK else KioskIcon.CLOSE,
                        if (req.ok) colorScheme.success else colorScheme.error,
                        size = 20.dp,
                        strokeWidth = 2.6.dp,
                    )
                    Spacer(Modifier.width(8.dp))
                    // With no else branch this when expression must cover every TapCheck value, so
                    // a new value needs its own label here.
                    Text(
                        when (req.check) {
                            TapCheck.NFC_PRESENT -> if (nl) "NFC aanwezig" else "NFC present"
                            TapCheck.NFC_ON -> if (nl) "NFC staat aan" else "NFC is on"
                            TapCheck.LOCATION_PERMISSION -> if (nl) "Locatietoestemming gegeven" else "Location permission granted"
                            TapCheck.LOCATION_ON -> if (nl) "Locatie staat aan" else "Location services on"
                            TapCheck.GMS -> "Google Play services"
                            TapCheck.ANDROID_13 -> if (nl) "Android 13 of nieuwer" else "Android 13 or newer"
                            TapCheck.RELEASE_BUILD -> if (nl) "Release-build van de app" else "Release build of the app"
                            TapCheck.NOT_ROOTED -> if (nl) "Toestel niet geroot" else "Device not rooted"
                            TapCheck.DEVELOPER_OPTIONS_OFF -> if (nl) "Ontwikkelaarsopties uit" else "Developer options off"
                            TapCheck.SDK_BUNDLED -> if (nl) "Stripe-SDK ingebouwd" else "Stripe SDK bundled"
                            TapCheck.MOLLIE_APP_INSTALLED -> if (nl) "Mollie-app (com.mollie.pos) geïnstalleerd" else "Mollie app (com.mollie.pos) installed"
                            TapCheck.SUMUP_SDK_ACCESS -> if (nl) "SDK-toegang vereist (SumUp)" else "SDK access required (SumUp)"
                            TapCheck.QR_ONLY -> if (nl) "Alleen QR bij deze betaalprovider" else "QR only with this provider"
                        },
                        color = colorScheme.onSurface,
                        style = LocalKioskTypography.current.caption,
                    )
                }
            }
            // One provider value gets an extra muted note under its checklist; this only appears
            // while that checklist is shown.
            if (tapProvider == "stripe") {
                Text(
                    if (nl) "Stripe werkt niet op PCI-PTS-gecertificeerde betaalterminals."
                    else "Stripe does not run on PCI-PTS certified payment devices.",
                    Modifier.padding(top = 4.dp),
                    color = colorScheme.muted,
                    style = LocalKioskTypography.current.caption,
                )
            }
        }
    }
    // The battery row is left out entirely when batteryPct is null, and a value of 80 reads "80
    // %".
    diag.batteryPct?.let { HealthRow(if (nl) "Batterij" else "Battery", "$it %") }

    HealthRow(
        if (nl) "Toestel" else "Device",
        diag.device,
    )
    // A null app version shows an empty value instead of the text "null".
    HealthRow(if (nl) "App-versie" else "App version", diag.appVersion.orEmpty())
}
/**
 * Places the setup action label with weight(1f) so it takes all width left in the row. This pins
 * the 24dp loading indicator to the end while setup.busy is true, and the label's width stays the
 * same whether it is shown or not.
 */
@Composable
internal fun BoxScope.SetupActionRow(dimens: KioskDimens, setup: SetupState, colorScheme: KioskColors) {
    Row(Modifier.padding(horizontal = dimens.spacing.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(
            setup.actionLabel,
            Modifier.weight(1f),
            color = colorScheme.onSurface,
            style = LocalKioskTypography.current.body,
        )
        if (setup.busy) {
            LoadingIndicator(size = 24.dp)
        }
    }
}
/**
 * Caps the two start cards at 720dp wide and spaces them by dimens.spacing. Each card's lambda
 * calls the FlowController start for its path, so taps go straight to the flow with no state kept
 * here.
 */
@Composable
internal fun ColumnScope.StartChoices(dimens: KioskDimens, texts: LocalizedMessages, flow: FlowController) {
    Column(Modifier.widthIn(max = 720.dp),
        verticalArrangement = Arrangement.spacedBy(dimens.spacing.dp)) {
        ChoiceCard(texts.bookNow(), texts.bookNowDetail(), KioskIcon.TAXI, { flow.startNow() })
        ChoiceCard(texts.prebook(), texts.prebookDetail(), KioskIcon.CALENDAR, { flow.startPrebook() })
    }
}
/**
 * Each wizard step composable gets the same state, controller and texts. Which step shows depends
 * only on state.step.
 */
@Composable
internal fun ColumnScope.WizardStepContent(
    state: WizardState,
    controller: WizardController,
    texts: LocalizedText,
) {
    when (state.step) {
        WizardStep.INTRO -> IntroStep(state, controller, texts)
        WizardStep.NAME -> NameStep(state, controller, texts)
        WizardStep.PICKUP -> PickupStep(state, controller, texts)
        WizardStep.LANGUAGES -> LanguagesStep(state, controller, texts)
        WizardStep.FEATURES -> FeaturesStep(state, controller, texts)
        WizardStep.FIELDS -> FieldsStep(state, controller, texts)
        WizardStep.PAYMENT -> PaymentStep(state, controller, texts)
        WizardStep.PRINTER -> PrinterStep(state, controller, texts)
        WizardStep.PIN -> PinStep(state, controller, texts)
        WizardStep.DONE -> DoneStep(state, controller, texts)
        // The layout step renders nothing here.
        WizardStep.LAYOUT -> {}
    }
}
/**
 * An empty value shows a placeholder prompt in the muted color and body style; any text shows the
 * value itself in onSurface and the larger title style. Both are cut to one line with an ellipsis,
 * and colors come from LocalKioskColors rather than a passed scheme.
 */
@Composable
internal fun BoxScope.TypeFieldContent(value: String, dimens: KioskDimens, texts: LocalizedText) {
    Text(
        if (value.isEmpty()) {
            if (texts.isDutch) "Tik om in te vullen" else "Tap to type"
        } else {
            value
        },
        Modifier.padding(horizontal = dimens.spacing.dp),
        color = if (value.isEmpty()) LocalKioskColors.current.muted else LocalKioskColors.current.onSurface,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = if (value.isEmpty()) LocalKioskTypography.current.body else LocalKioskTypography.current.title,
    )
}
