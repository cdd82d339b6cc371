@file:JvmMultifileClass
@file:JvmName("WizardScreensKt")

package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.design.AppTypography
import app.design.KioskDimens
import app.kiosk.util.ActionButton
import app.kiosk.util.CheckMark
import app.kiosk.util.IconActionButton
import app.kiosk.util.StatusMessage
import app.messages.LocalizedText
import be.zallelin.kiosk.kiosk.AdminController
import be.zallelin.kiosk.kiosk.AdminScreen
import be.zallelin.kiosk.kiosk.AdminState
import be.zallelin.kiosk.kiosk.ClaimUi
import be.zallelin.kiosk.kiosk.ConfigUpdater
import be.zallelin.kiosk.kiosk.SetupController
import be.zallelin.kiosk.kiosk.SetupState
import be.zallelin.kiosk.ui.components.ActionCard
import be.zallelin.kiosk.ui.components.ButtonKind
import be.zallelin.kiosk.ui.components.KioskIconButton
import be.zallelin.kiosk.ui.components.NumericKeypad
import be.zallelin.kiosk.ui.components.PinDisplay
import be.zallelin.kiosk.ui.components.Tone
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography
import kotlinx.coroutines.flow.update

// The staff screens: the admin overlay's panels, and the pairing and device-check panels of the
// set-up console.

/** The admin overlay over every screen; [onOpenSettings] opens the Android settings. */
@Composable
fun adminOverlay(state: AdminState, admin: AdminController, texts: LocalizedText, onOpenSettings: () -> Unit) {
    KioskOverlay(state, admin, texts, onOpenSettings)
}

/** The admin overlay's body for its current screen: the PIN, the printer settings or the menu. */
@Composable
fun AdminScreen(state: AdminState, admin: AdminController, texts: LocalizedText, onOpenSettings: () -> Unit) {
    when (state.screen) {
        AdminScreen.CLOSED -> Unit
        AdminScreen.PIN -> PinPanel(state, admin, texts)
        AdminScreen.PRINTER -> PrinterPanel(state, admin, texts)
        else -> {
            val diagnostics = state.diagnostics ?: return
            Row(horizontalArrangement = Arrangement.spacedBy(LocalKioskDimens.current.gapLarge)) {
                Column(Modifier.weight(1f)) { DiagnosticsScreen(texts, LocalKioskColors.current, diagnostics) }
                Column(Modifier.weight(1f)) {
                    adminMenuActions(state, AppTypography.LocalDimens.current as KioskDimens, diagnostics, texts, admin, onOpenSettings)()
                }
            }
        }
    }
}

/** The admin PIN entry of the overlay. */
@Composable
fun PinPanel(state: AdminState, admin: AdminController, texts: LocalizedText) {
    PinEntry(state, admin, texts.isDutch)
}

/** The printer settings of the overlay: the printers found, the address, the receipt options, a test print. */
@Composable
fun PrinterPanel(state: AdminState, admin: AdminController, texts: LocalizedText) {
    val nl = texts.isDutch
    val printer = state.printer
    ScreenHeader("Printer", texts, admin, BackToMenuAction(admin))
    state.candidates.forEach { candidate ->
        IconActionButton(
            candidate.label, { admin.savePrinter(ConfigUpdater(candidate.driver, 1)) }, Modifier.fillMaxWidth().padding(bottom = 8.dp),
            listOfNotNull(texts.printerDriverLabel(candidate.driver), candidate.address).joinToString(" · "), KioskIcon.PRINTER,
            printer.driver == candidate.driver, trailing = { CheckMark(printer.driver == candidate.driver) },
        )
    }
    if (state.editingAddress) {
        ActionCard(if (nl) "Adres" else "Address", state.addressDraft, SaveAddressAction(admin), active = true)
    } else {
        ActionCard(if (nl) "Adres" else "Address", printer.address.orEmpty(), EditAddressAction(admin), placeholder = "—")
    }
    Spacer(Modifier.height(8.dp))
    IconActionButton(if (nl) "QR-code als afbeelding" else "QR code as image", ToggleQrAsImageAction(admin), Modifier.fillMaxWidth(), selected = printer.qrAsImage, trailing = { CheckMark(printer.qrAsImage) })
    IconActionButton(if (nl) "Logo op het ticket" else "Logo on the receipt", ToggleLogoAction(admin), Modifier.fillMaxWidth(), selected = printer.printLogo, trailing = { CheckMark(printer.printLogo) })
    IconActionButton(if (nl) "Tekenset" else "Code page", CycleCodePageAction(admin), Modifier.fillMaxWidth(), printer.codePage)
    // The USB driver prints only once Android has given access to the printer.
    if (printer.driver == "escpos_usb" || state.candidates.any { it.driver == "escpos_usb" }) {
        ActionButton(if (nl) "USB-toegang vragen" else "Ask for USB access", RequestUsbPermissionAction(admin), Modifier.fillMaxWidth(), ButtonKind.SECONDARY, leadingIcon = KioskIcon.PRINTER)
    }
    Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
    state.notice?.let { StatusMessage(texts.adminNoticeText(it)) }
    ActionButton(if (nl) "Testticket afdrukken" else "Print a test receipt", PrinterTestPrintAction(admin), Modifier.fillMaxWidth(), ButtonKind.SECONDARY, !state.busy, KioskIcon.PRINTER, loading = state.busy)
}

/** A panel's title row: back when [onBack] is given, the [title], and close. */
@Composable
fun ScreenHeader(title: String, texts: LocalizedText, admin: AdminController, onBack: (() -> Unit)? = null) {
    val nl = texts.isDutch
    Row(Modifier.fillMaxWidth().padding(bottom = LocalKioskDimens.current.gapSmall), verticalAlignment = Alignment.CenterVertically) {
        if (onBack != null) KioskIconButton(KioskIcon.ARROW_LEFT, if (nl) "Terug" else "Back", onBack)
        Text(title, Modifier.weight(1f).padding(horizontal = 12.dp), color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.headline)
        KioskIconButton(KioskIcon.CLOSE, if (nl) "Sluiten" else "Close", OverlayCloseAction(admin))
    }
}

/** The pairing claim: its QR code and code side by side, or stacked on a compact screen. */
@Composable
fun FormFactorLayout(claim: ClaimUi, setup: SetupController, texts: LocalizedText) {
    val nl = texts.isDutch
    val compact = LocalKioskDimens.current.formFactor == FormFactor.COMPACT
    val code: @Composable () -> Unit = {
        Column {
            Text(if (nl) "Koppelcode" else "Pairing code", color = LocalKioskColors.current.inkMuted, style = LocalKioskTypography.current.body)
            Text(claim.code.ifEmpty { "…" }, color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.display)
            claim.error?.let { StatusMessage(if (nl) "Koppelen lukt niet ($it)" else "Pairing failed ($it)", tone = Tone.DANGER) }
        }
    }
    val qr: @Composable () -> Unit = {
        if (claim.url.isNotEmpty()) drawQrCode(claim.url, if (compact) 160.dp else 220.dp, null, if (nl) "Scan om te koppelen" else "Scan to pair")
    }
    if (compact) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) { qr(); Spacer(Modifier.height(12.dp)); code() }
    } else {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(LocalKioskDimens.current.gapLarge)) { qr(); code() }
    }
}

/** The set-up console of an unpaired kiosk: the pairing screen (device checks, code, server address). */
@Composable
fun HardwareStep(setup: SetupState, controller: SetupController, texts: LocalizedText, onStaffGesture: (Offset) -> Unit, onOpenWifi: () -> Unit) {
    PairingWizardScreen(setup, controller, texts, onStaffGesture, onOpenWifi)
}

/** The pairing code keypad: digits into the code, then pair with it once [step] digits are in. */
@Composable
fun showPinKeypad(setup: SetupController, enabled: Boolean, step: Int) {
    val state = setup.stateFlow.collectAsState().value
    val code = state.code
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        PinDisplay(code, maxLength = step, separatorIndex = 0, error = state.error != null)
        Spacer(Modifier.height(12.dp))
        NumericKeypad(
            { d -> setup.state.update { if (it.code.length < step) it.copy(code = it.code + d, error = null) else it } },
            { setup.state.update { it.copy(code = it.code.dropLast(1)) } },
            deleteContentDescription = "⌫", enabled = enabled, keyHeight = LocalKioskDimens.current.buttonHeight,
        )
        Spacer(Modifier.height(12.dp))
        ActionButton("OK", { setup.pairWith(code, null) }, Modifier.fillMaxWidth(), enabled = enabled && code.length == step, loading = state.busy)
    }
}
