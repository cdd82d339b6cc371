package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.design.AppTypography
import app.design.KioskDimens
import app.kiosk.util.ActionButton
import app.kiosk.util.ConfirmationCard
import app.kiosk.util.PressableSurface
import be.zallelin.kiosk.kiosk.AdminConfirm
import be.zallelin.kiosk.ui.components.ButtonKind
import be.zallelin.kiosk.ui.components.Tone
import app.messages.LocalizedText
import be.zallelin.kiosk.kiosk.AdminController
import be.zallelin.kiosk.kiosk.AdminScreen
import be.zallelin.kiosk.kiosk.AdminState
import be.zallelin.kiosk.ui.components.KeyboardLayout
import be.zallelin.kiosk.ui.components.KioskIconButton
import be.zallelin.kiosk.ui.components.OnScreenKeyboard
import be.zallelin.kiosk.ui.components.NumericKeypad
import be.zallelin.kiosk.ui.components.PinDisplay
import be.zallelin.kiosk.ui.theme.KioskIcon
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/**
 * The staff overlay over every screen while [state] is not CLOSED: the admin PIN entry, the notice
 * that no PIN is set, or the menu with the device status and the admin actions. Texts follow the
 * staff language [texts]; [onOpenSettings] opens the Android settings.
 */
@Composable
fun KioskOverlay(state: AdminState, admin: AdminController, texts: LocalizedText, onOpenSettings: () -> Unit) {
    if (state.screen == AdminScreen.CLOSED) return
    val colors = LocalKioskColors.current
    val dimens = LocalKioskDimens.current
    val typography = LocalKioskTypography.current
    val nl = texts.isDutch
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.55f)), contentAlignment = Alignment.Center) {
        Column(
            Modifier
                .widthIn(max = 960.dp)
                .padding(dimens.screenPadding)
                .background(colors.background, RoundedCornerShape(dimens.cardCornerRadius))
                .padding(dimens.screenPadding),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(if (nl) "Beheer" else "Admin", Modifier.weight(1f), style = typography.headline, color = colors.textPrimary)
                // The staff language toggle (NL <-> EN); the overlay, pairing screen and wizard follow it.
                PressableSurface(
                    LanguageSwitchAction(SetLanguageAction(admin), texts, 0),
                    Modifier.height(dimens.buttonHeight).padding(end = dimens.gapSmall),
                    color = colors.accent,
                    content = languageToggleLabel(colors, texts),
                )
                KioskIconButton(KioskIcon.CLOSE, if (nl) "Sluiten" else "Close", OverlayCloseAction(admin))
            }
            Spacer(Modifier.height(dimens.gapLarge))
            when (state.screen) {
                AdminScreen.PIN -> PinEntry(state, admin, nl)
                AdminScreen.NO_PIN -> Text(
                    if (nl) "Er is nog geen beheerders-pincode ingesteld." else "No admin PIN has been set yet.",
                    style = typography.body,
                    color = colors.textSecondary,
                )
                AdminScreen.PRINTER -> {
                    Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
                        PrinterPanel(state, admin, texts)
                    }
                    // The printer address is typed here while its field is being edited; the action
                    // key saves it.
                    if (state.editingAddress) {
                        OnScreenKeyboard(
                            layout = KeyboardLayout.AZERTY,
                            onText = { key -> ActionLambda(0, admin, admin.stateFlow.value)(key.toString()) },
                            onDelete = { ClickHandler(0, admin, admin.stateFlow.value)() },
                            onAction = SaveAddressAction(admin),
                            actionLabel = if (nl) "Opslaan" else "Save",
                            spaceLabel = if (nl) "Spatie" else "Space",
                            deleteLabel = texts.deleteLabel(),
                            modifier = Modifier,
                            startWithSymbols = true,
                        )
                    }
                }
                // Both columns scroll, so the menu's last actions stay reachable on a short screen.
                else -> Row(Modifier.weight(1f, fill = false), horizontalArrangement = Arrangement.spacedBy(dimens.gapLarge)) {
                    val sizes = AppTypography.LocalDimens.current as KioskDimens
                    // The status is collected when the menu opens; until then only the heading shows.
                    val diagnostics = state.diagnostics
                    if (diagnostics == null) {
                        Text(if (nl) "Status ophalen…" else "Reading the status…", color = LocalKioskColors.current.textSecondary)
                    } else {
                        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                            DiagnosticsScreen(texts, LocalKioskColors.current, diagnostics)
                        }
                        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                            adminMenuActions(state, sizes, diagnostics, texts, admin, onOpenSettings)()
                        }
                    }
                }
            }
        }
        state.confirm?.let { ConfirmDialog(it, admin, texts) }
    }
}

/**
 * The confirmation an unpair, release or wipe waits for; release and wipe ask twice (the *_FINAL
 * stage). Confirm goes to the controller's confirmed(), cancel drops the confirmation.
 */
@Composable
private fun ConfirmDialog(confirm: AdminConfirm, admin: AdminController, texts: LocalizedText) {
    val nl = texts.isDutch
    val (title, message, action) = when (confirm) {
        AdminConfirm.UNPAIR -> Triple(
            if (nl) "Kiosk ontkoppelen?" else "Unpair this kiosk?",
            if (nl) "De kiosk verliest de koppeling met de server en toont opnieuw het koppelscherm."
            else "The kiosk loses its link with the server and shows the pairing screen again.",
            if (nl) "Ontkoppelen" else "Unpair",
        )
        AdminConfirm.RELEASE -> Triple(
            if (nl) "Toestel vrijgeven?" else "Release the device?",
            if (nl) "De app is dan geen device owner meer en de vergrendeling wordt opgeheven."
            else "The app stops being device owner and the lock-down is lifted.",
            if (nl) "Verder" else "Continue",
        )
        AdminConfirm.WIPE -> Triple(
            if (nl) "Toestel wissen?" else "Wipe the device?",
            if (nl) "Alle gegevens op het toestel worden gewist." else "All data on the device is erased.",
            if (nl) "Verder" else "Continue",
        )
        AdminConfirm.RELEASE_FINAL, AdminConfirm.WIPE_FINAL -> Triple(
            if (nl) "Zeker weten?" else "Are you sure?",
            if (nl) "Dit kan niet ongedaan worden gemaakt." else "This cannot be undone.",
            if (confirm == AdminConfirm.WIPE_FINAL) (if (nl) "Wissen" else "Wipe") else (if (nl) "Vrijgeven" else "Release"),
        )
    }
    ConfirmationCard(
        title = title,
        primaryText = action,
        onPrimary = OverlayConfirmAction1(admin),
        message = message,
        icon = KioskIcon.WARNING,
        tone = Tone.DANGER,
        secondaryLabel = texts.cancelLabel(),
        onSecondary = AdminConfirmAction(admin, 0)::invoke,
        kind = ButtonKind.DANGER,
    )
}

/** The admin PIN: the entered digits, a keypad and the confirm button; input waits out a lockout. */
@Composable
internal fun PinEntry(state: AdminState, admin: AdminController, nl: Boolean) {
    val colors = LocalKioskColors.current
    val dimens = LocalKioskDimens.current
    val open = !state.verifying && state.lockoutSeconds == 0
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
        PinDisplay(state.pinEntry, maxLength = 8, separatorIndex = 0, error = state.pinWrong)
        Spacer(Modifier.height(dimens.gapLarge))
        if (state.lockoutSeconds > 0) {
            Text(
                if (nl) "Te veel pogingen. Wacht ${state.lockoutSeconds} s." else "Too many attempts. Wait ${state.lockoutSeconds} s.",
                color = colors.danger,
                style = LocalKioskTypography.current.label,
            )
            Spacer(Modifier.height(dimens.gapSmall))
        }
        NumericKeypad(
            onDigit = PinDigitAction(admin),
            onDelete = PinDeleteAction(admin),
            deleteContentDescription = if (nl) "Wissen" else "Delete",
            enabled = open,
            keyHeight = dimens.buttonHeight,
        )
        Spacer(Modifier.height(dimens.gapLarge))
        ActionButton(if (nl) "Bevestigen" else "Confirm", PinSubmitAction(admin), enabled = open && state.pinEntry.isNotEmpty())
    }
}
