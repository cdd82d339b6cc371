package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.design.AppTypography
import app.design.KioskDimens
import app.messages.LocalizedText
import be.zallelin.kiosk.kiosk.SetupController
import be.zallelin.kiosk.kiosk.SetupState
import be.zallelin.kiosk.kiosk.WizardState
import be.zallelin.kiosk.ui.components.Tone
import be.zallelin.kiosk.ui.theme.KioskIcon
import app.kiosk.util.StatusMessage
import be.zallelin.kiosk.ui.components.KeyboardLayout
import be.zallelin.kiosk.ui.components.OnScreenKeyboard
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/**
 * The screen of an unpaired device: the device checks beside the pairing side column (QR claim,
 * pairing code, Wi-Fi settings, server address), the keyboard while the server address is being
 * edited, and the action row at the bottom. A long press on the title is the staff gesture
 * ([onStaffGesture]); [onOpenWifi] opens the Wi-Fi settings.
 */
@Composable
fun PairingWizardScreen(
    state: SetupState,
    controller: SetupController,
    texts: LocalizedText,
    onStaffGesture: (Offset) -> Unit,
    onOpenWifi: () -> Unit,
) {
    val colors = LocalKioskColors.current
    val sizes = AppTypography.LocalDimens.current as KioskDimens
    val dutch = texts.isDutch
    Column(Modifier.fillMaxSize().background(colors.background).padding(sizes.gutter.dp)) {
        Text(
            if (dutch) "Koppel deze kiosk" else "Pair this kiosk",
            Modifier.pointerInput(Unit) { detectTapGestures(onLongPress = onStaffGesture) },
            color = colors.onBackground,
            style = LocalKioskTypography.current.headline,
        )
        Spacer(Modifier.height(sizes.gapLarge.dp))
        Row(Modifier.weight(1f).fillMaxWidth()) {
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                WaitingScreen(texts, colors, state)
            }
            Spacer(Modifier.width(sizes.gapLarge.dp))
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                setupSideContent(sizes, texts, onOpenWifi, controller, state, colors)()
            }
        }
        // The server address is typed on the keyboard while its field is active; the action key
        // ends the edit.
        if (state.editingUrl) {
            OnScreenKeyboard(
                layout = KeyboardLayout.AZERTY,
                onText = { key -> ActionLambda(1, controller, controller.state.value)(key.toString()) },
                onDelete = { ClickHandler(3, controller, controller.state.value)() },
                onAction = { controller.setBusy(false) },
                actionLabel = if (dutch) "Klaar" else "Done",
                spaceLabel = if (dutch) "Spatie" else "Space",
                deleteLabel = texts.deleteLabel(),
                modifier = Modifier,
                startWithSymbols = true,
            )
        }
        Box(Modifier.fillMaxWidth().heightIn(min = sizes.touch.dp)) {
            SetupActionRow(sizes, state, colors)
        }
    }
}

/** The wizard's error line: the message of [state]'s error; nothing while there is none. */
@Composable
fun ErrorMessage(state: WizardState, texts: LocalizedText) {
    state.error?.let { StatusMessage(texts.errorMessage(it), tone = Tone.DANGER, icon = KioskIcon.WARNING) }
}
