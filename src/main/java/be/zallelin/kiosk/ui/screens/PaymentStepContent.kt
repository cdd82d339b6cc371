/*
 * Draws the body of the payment step for the current flow result, taking one branch per kind of
 * result. A QR result shows the code, a localized prompt and the formatted amount, followed by an
 * action block built from the same inputs. These sit side by side when a summary is shown and are
 * stacked otherwise. The PIN result pairs a dot indicator with a numeric keypad whose presses go
 * straight to the flow controller. Failure, progress and idle results show localized messages, and
 * any other result falls back to the processing message.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.Payment
import be.zallelin.kiosk.flow.AccountPin
import be.zallelin.kiosk.flow.Failed
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.FlowResult
import be.zallelin.kiosk.flow.FlowState
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.flow.PaymentApproved
import be.zallelin.kiosk.flow.PaymentDeclined
import be.zallelin.kiosk.flow.PaymentIdle
import be.zallelin.kiosk.flow.PaymentProcessing
import be.zallelin.kiosk.flow.QrCode
import be.zallelin.kiosk.ui.components.PinDots
import app.kiosk.util.LoadingIndicator
import be.zallelin.kiosk.ui.components.NumericKeypad
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon
import be.zallelin.kiosk.ui.theme.KioskColors
import app.design.KioskDimens
import app.messages.LocalizedMessages
import app.messages.Formats
import be.zallelin.kiosk.ui.theme.KioskIconImage
import app.kiosk.util.StatusMessage
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/**
 * It must be called inside a Column, because it is a ColumnScope extension that relies on weight
 * and align. It only reads its inputs, and the PIN keypad is the one place that calls into the
 * controller.
 */
@OptIn(ComposeCompilerApi::class)
@Composable
fun ColumnScope.PaymentStepContent(
    state: FlowResult,
    style: KioskDimens,
    flowData: FlowState,
    showSummary: Boolean,
    textProvider: LocalizedMessages,
    extras: FlowView,
    colors: KioskColors,
    actions: FlowController,
    note: String?,
) {
    val dimens: KioskDimens = style
    val gapLarge: Dp = dimens.gapLarge.dp
    val formFactor: FormFactor = dimens.formFactor
    val gap: Dp = dimens.gap.dp
    if (state is QrCode) {
        // The QR edge length is fixed per form factor rather than taken from the dimensions; for
        // example, a TALL kiosk gets a 360dp square.
        val qrSize: Dp = when (formFactor) {
            FormFactor.COMPACT -> 208.dp
            FormFactor.TALL -> 360.dp
            FormFactor.WIDE -> 330.dp
        }
        val payment: Payment = state.payment
        // A missing checkout URL becomes an empty string, so drawQrCode always receives a non-null
        // value.
        val qrData: String = payment.checkoutUrl ?: ""
        // The amount is kept in cents together with its currency and formatted for the flow's
        // current language.
        val amountText: String = Formats.formatMoney(payment.amountCents, payment.currency, flowData.lang)
        val onPayCopy = rememberComposableLambda(2104627310, true, ScreenContent2(colors.scheme, textProvider, state, 4))
        // The action block captures showSummary, so a single instance can adapt to both layouts
        // below, and it is invoked in each of them.
        val actionsContent = rememberComposableLambda(
            -64757486,
            true,
            ScreenBlockLambda(showSummary, textProvider, onPayCopy, colors.scheme, dimens)
        )
        // In summary mode the text column sits to the right of the code. Otherwise the code is
        // centered on top and the prompt and amount share one row beneath it.
        if (showSummary) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                drawQrCode(qrData, qrSize, contentDescription = textProvider.qrContentDescription())
                Spacer(Modifier.width(gapLarge))
                Column {
                    Text(
                        textProvider.qrPrompt(),
                        color = colors.textSecondary,
                        style = LocalKioskTypography.current.subtitle
                    )
                    Text(
                        amountText,
                        color = colors.text,
                        style = LocalKioskTypography.current.body
                    )
                    Spacer(Modifier.height(gapLarge))
                    actionsContent.invoke(currentComposer, 6)
                }
            }
        } else {
            drawQrCode(
                qrData,
                qrSize,
                Modifier.align(Alignment.CenterHorizontally),
                textProvider.qrContentDescription()
            )
            Spacer(Modifier.height(gap))
            // The prompt's weight gives it all the width the amount does not need, so the amount
            // stays at its natural width.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    textProvider.qrPrompt(),
                    Modifier.weight(1f),
                    color = colors.textSecondary,
                    style = LocalKioskTypography.current.title
                )
                // Amount drawn at 82% of the body style's size and line height, on a single line.
                Text(
                    amountText,
                    color = colors.text,
                    softWrap = false,
                    maxLines = 1,
                    style = LocalKioskTypography.current.body.copy(
                        fontSize = LocalKioskTypography.current.body.fontSize * 0.82f,
                        lineHeight = LocalKioskTypography.current.body.lineHeight * 0.82f
                    )
                )
            }
            // On COMPACT screens the gap above the actions shrinks to 6dp to save height.
            Spacer(Modifier.height(if (formFactor == FormFactor.COMPACT) 6.dp else gap))
            actionsContent.invoke(currentComposer, 6)
        }
    } else if (state is AccountPin) {
        // Weight 1 makes this column claim the parent's remaining height, and the keypad inside it
        // then grows into that space.
        Column(
            Modifier.fillMaxWidth().weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is drawn until a wrong PIN turns the dots red.
            if (!state.wrong) {
                Text(
                    textProvider.pinTitle(),
                    color = colors.accent,
                    textAlign = TextAlign.Center,
                    style = LocalKioskTypography.current.title
                )
                Spacer(Modifier.height(gap))
            }
            // Only the PIN length reaches the indicator, never the digits; it has room for the
            // controller's eight digits.
            PinDots(state.entry.length, Modifier, state.wrong, 8)
            // COMPACT uses the smaller gap between the dots and the keypad; the other form factors
            // use gapLarge.
            Spacer(Modifier.height(if (formFactor == FormFactor.COMPACT) gap else gapLarge))
            // Keys are disabled while a submission is in flight, so digits cannot change
            // mid-request. A weight with fill false lets the keypad take up to the leftover height
            // without being forced to fill it.
            NumericKeypad(
                actions::enterPinDigit,
                actions::deletePinDigit,
                Modifier.weight(1f, fill = false),
                textProvider.keypadLabel(),
                enabled = !flowData.submitting,
                keyHeight = if (formFactor == FormFactor.COMPACT) 60.dp else dimens.keyHeight.dp,
                fillRemaining = true
            )
        }
    } else if (state is Failed) {
        val errorCode: ErrorCode? = state.error
        // A null code and UNKNOWN both fall back to the generic text. Any other code gets its own
        // text, which is also given the kiosk id.
        val message: String = if (errorCode != null && errorCode != ErrorCode.UNKNOWN) {
            textProvider.errorText(errorCode, extras.config.kiosk.id)
        } else {
            textProvider.genericError()
        }
        // An expired failure shows a clock, while any other failure shows a warning icon.
        val icon: KioskIcon = if (state.expired) KioskIcon.CLOCK else KioskIcon.WARNING
        // The icon is 1.4 times the primary button size; a primaryButton of 50 gives a 70dp icon.
        KioskIconImage(icon, colors.error, size = (dimens.primaryButton * 1.4f).dp)
        Spacer(Modifier.height(gap))
        Text(
            message,
            color = colors.text,
            style = LocalKioskTypography.current.headline
        )
    } else if (state == PaymentProcessing || state == PaymentApproved || state == PaymentDeclined) {
        // Processing, approved and declined share one layout, so the loading indicator stays
        // visible even after an approval or a decline.
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(gap))
            LoadingIndicator(size = dimens.primaryButton.dp)
            Spacer(Modifier.height(gapLarge))
            if (note != null) {
                Text(
                    note,
                    color = colors.text,
                    style = LocalKioskTypography.current.body
                )
            }
            Spacer(Modifier.height(gap))
            // Approved and declined each pick their own text, and only processing reaches the
            // final fallback.
            val message: String =
                if (state == PaymentApproved) textProvider.approvedMessage() else
                if (state == PaymentDeclined) textProvider.declinedMessage() else
                    textProvider.processingMessage()
            Text(
                message,
                color = colors.text,
                textAlign = TextAlign.Center,
                style = LocalKioskTypography.current.display
            )
        }
    } else if (state == PaymentIdle) {
        // An idle payment shows its own status text.
        StatusMessage(textProvider.idleMessage())
    } else {
        // Any result not matched above is shown as processing.
        StatusMessage(textProvider.processingMessage())
    }
}
