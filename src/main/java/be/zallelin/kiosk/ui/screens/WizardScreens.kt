@file:JvmName("WizardScreensKt")

package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.messages.LocalizedMessages
import be.zallelin.kiosk.data.Booking
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import qrcode.QrEncoder

/**
 * The payment line of a booking: paid and refunded first, then "pay the driver" unless the booking
 * is on account.
 */
fun paymentStatusText(booking: Booking, strings: LocalizedMessages): String = when {
    booking.paymentStatus == "paid" -> strings.paidLabel()
    booking.paymentStatus == "refunded" -> strings.refundedLabel()
    booking.paymentStatus != "on_account" && booking.paymentMethod != "account" -> strings.payDriverLabel()
    else -> strings.onAccountLabel()
}

/** The QR code of [data] as a [size] square: dark modules on white, with a one-module quiet zone. */
@Composable
@JvmName("drawQrCode")
fun drawQrCode(data: String, size: Dp, modifier: Modifier? = null, contentDescription: String? = null) {
    val matrix = remember(data) {
        QrEncoder.encode(data, BarcodeFormat.QR_CODE, mapOf(EncodeHintType.MARGIN to 1))
    }
    val described = if (contentDescription != null) {
        Modifier.semantics { this.contentDescription = contentDescription }
    } else {
        Modifier
    }
    Canvas((modifier ?: Modifier).size(size).background(Color.White).then(described)) {
        val cell = this.size.width / matrix.size
        for (y in 0 until matrix.size) {
            for (x in 0 until matrix.size) {
                if (matrix.get(x, y)) {
                    drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
                }
            }
        }
    }
}

/** The booking's tracking QR code on the summary, without a description. */
@Composable
@JvmName("StepHeader")
fun StepHeader(data: String, size: Dp, modifier: Modifier?) {
    drawQrCode(data, size, modifier)
}
