package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.background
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
import app.messages.LocalizedText
import be.zallelin.kiosk.kiosk.AdminController
import be.zallelin.kiosk.kiosk.AdminScreen
import be.zallelin.kiosk.kiosk.AdminState
import be.zallelin.kiosk.ui.components.KioskIconButton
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
                else -> Row(horizontalArrangement = Arrangement.spacedBy(dimens.gapLarge)) {
                    val sizes = AppTypography.LocalDimens.current as KioskDimens
                    // The status is collected when the menu opens; until then only the heading shows.
                    val diagnostics = state.diagnostics
                    if (diagnostics == null) {
                        Text(if (nl) "Status ophalen…" else "Reading the status…", color = LocalKioskColors.current.textSecondary)
                    } else {
                        Column(Modifier.weight(1f)) { DiagnosticsScreen(texts, LocalKioskColors.current, diagnostics) }
                        Column(Modifier.weight(1f)) {
                            adminMenuActions(state, sizes, diagnostics, texts, admin, onOpenSettings)()
                        }
                    }
                }
            }
        }
    }
}

/** The admin PIN: the entered digits, a keypad and the confirm button; input waits out a lockout. */
@Composable
internal fun PinEntry(state: AdminState, admin: AdminController, nl: Boolean) {
    val colors = LocalKioskColors.current
    val dimens = LocalKioskDimens.current
    val open = !state.verifying && state.lockoutSeconds == 0
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
        PinDisplay(state.pinEntry, maxLength = 8, activeIndex = 0, error = state.pinWrong)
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
