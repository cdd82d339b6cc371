package be.zallelin.kiosk.print

import androidx.compose.animation.core.DotImage
import app.messages.LocalizedMessages
import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.ReceiptConfig
import java.time.ZonedDateTime

/**
 * Everything one booking receipt shows.
 *
 * @param passengerCount printed as the passengers row when not null.
 * @param includeQr whether ride tracking is on, so the tracking QR may print.
 * @param deviceLabel the kiosk name printed beside the time at the bottom.
 */
class ReceiptData(
    val config: ReceiptConfig,
    val booking: Booking,
    val strings: LocalizedMessages,
    val printedAt: ZonedDateTime,
    val deviceLabel: String,
    val passengerCount: Int?,
    val includeQr: Boolean,
    val logo: DotImage?,
)
