package receipt

import androidx.compose.animation.core.DotImage
import app.messages.Formats
import be.zallelin.kiosk.print.Align
import be.zallelin.kiosk.print.EscPosWriter
import be.zallelin.kiosk.print.PrintOptions
import be.zallelin.kiosk.print.ReceiptData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import matrix.QrMatrix
import qrcode.QrEncoder

fun drawQrCode(writer: EscPosWriter, data: String, maxWidth: Int) {
    val hints = mapOf(
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
        EncodeHintType.MARGIN to 0,
    )
    val matrix: QrMatrix = QrEncoder.encode(data, BarcodeFormat.QR_CODE, hints)
    val modules = matrix.size
    // The code takes up 60% of the dot width, with each module 2 to 10 dots wide. For
    // example, 384 dots and 33 modules give 6.98, so the scale is 6 and the side is 198.
    // 576 dots and 25 modules give 13.8, which is clamped to 10.
    val scale = (maxWidth * 0.6 / modules).toInt().coerceIn(2, 10)
    val side = modules * scale
    // Integer division maps every printed dot back to its module, so each module becomes a
    // solid scale×scale block.
    writer.writeImage(side, side) { x, y -> matrix.get(x / scale, y / scale) }
}


fun buildReceiptBytes(receipt: ReceiptData, options: PrintOptions): ByteArray {
    val config = receipt.config
    val paperWidth = options.paperWidth
    // Paper 72 or more wide gets 48 columns, and anything narrower gets 32.
    val writer = EscPosWriter(if (paperWidth >= 72) 48 else 32, options.codePage)
    val strings = receipt.strings
    val booking = receipt.booking
    writer.initialize()
    writer.align(Align.CENTER)
    val logo: DotImage? = receipt.logo
    if (logo != null) {
        writer.writeImage(logo.b, logo.c) { x, y -> logo.a(x, y) }
        writer.feed(1)
    }
    // Header lines are trimmed and blank ones dropped. The first remaining line is bold at
    // double size.
    val headerLines = config.headerLines.map { it.trim() }.filter { it.isNotEmpty() }
    headerLines.forEachIndexed { index, line ->
        if (index == 0) {
            writer.bold(true)
            writer.textSize(2, 2)
            writer.writeWrapped(line)
            writer.textSize(1, 1)
            writer.bold(false)
        } else {
            writer.writeWrapped(line)
        }
    }
    // The divider appears only when at least one header line survived.
    if (headerLines.isNotEmpty()) {
        writer.writeDivider()
    }
    writer.writeLine(strings.receiptTitle())
    writer.bold(true)
    val columns = writer.columns
    // The reference prints at 4x4 on 48-column paper and 3x3 otherwise. Both arguments
    // always agree.
    writer.textSize(if (columns >= 48) 4 else 3, if (columns < 48) 3 else 4)
    val reference = booking.code
    writer.writeLine(Formats.formatSpacedCode(reference))
    writer.textSize(1, 1)
    writer.bold(false)
    writer.writeDivider()
    val left = Align.LEFT
    writer.align(left)
    writer.bold(true)
    writer.writeLine(strings.customerLabel())
    writer.bold(false)
    writer.writeWrapped(booking.passengerName.orEmpty())
    val note = booking.note
    if (!note.isNullOrBlank()) {
        writer.bold(true)
        writer.writeLine(strings.noteLabel())
        writer.bold(false)
        writer.writeWrapped(note)
    }
    writer.feed(1)
    val pickup = Formats.parseDateTime(booking.pickupDue)
    // The pickup row is left out when the time cannot be parsed.
    if (pickup != null) {
        val dateTime = "${Formats.dateLabel(pickup.toLocalDate(), strings)} ${Formats.formatTime(pickup)}"
        writer.writeRow(
            strings.pickupLabel(),
            if (!booking.isPrebook) "${strings.asapLabel()} (${Formats.formatTime(pickup)})" else dateTime,
        )
    }
    receipt.passengerCount?.let { writer.writeRow(strings.passengersLabel(), it.toString()) }
    if (config.showPrice) {
        val price = booking.priceCents
        if (price != null) {
            val label = if (!booking.priceIsEstimate) strings.fixedPriceLabel() else strings.estimatedPriceLabel()
            writer.bold(true)
            writer.writeRow(label, Formats.formatMoney(price, booking.currency, strings.lang()))
            writer.bold(false)
        }
        val paymentLabel = strings.paymentLabel()
        val status = booking.paymentStatus
        // The payment row always prints when prices are shown. Paid and refunded take
        // precedence, and "pay driver" applies unless the status is on_account or the
        // method is account.
        writer.writeRow(
            paymentLabel,
            when {
                status == "paid" -> strings.paidLabel()
                status == "refunded" -> strings.refundedLabel()
                status != "on_account" && booking.paymentMethod != "account" -> strings.payDriverLabel()
                else -> strings.onAccountLabel()
            },
        )
    }
    val trackingUrl = booking.trackingUrl
    // The QR code needs the config flag, the receipt flag and a non-blank tracking URL.
    if (config.showTrackingQr && receipt.includeQr && !trackingUrl.isNullOrBlank()) {
        writer.feed(1)
        writer.align(Align.CENTER)
        // Raster printers get a bitmap sized to 576 or 384 dots. Others get the printer's
        // own QR command.
        if (options.qrAsImage) {
            drawQrCode(writer, trackingUrl, if (paperWidth >= 72) 576 else 384)
        } else {
            writer.writeQrCode(trackingUrl)
        }
        writer.feed(1)
        writer.writeWrapped(strings.scanQrLabel())
        writer.align(left)
    }
    writer.writeDivider()
    writer.align(Align.CENTER)
    val footerLines = config.footerLines.map { it.trim() }.filter { it.isNotEmpty() }
    for (line in footerLines) {
        writer.writeWrapped(line)
    }
    // Blank parts are dropped and the rest are joined with two spaces. If both are blank,
    // an empty line is still written.
    val stamp = listOf(Formats.formatDateTimeText(receipt.printedAt), receipt.deviceLabel)
        .filter { !it.isBlank() }
    writer.writeWrapped(stamp.joinToString("  "))
    writer.align(Align.LEFT)
    // The paper is fed before the cut command so the last text is not cut through.
    writer.feed(3)
    // GS V 66 0: feed and cut the paper
    writer.writeBytes(29, 86, 66, 0)
    return writer.buffer.toByteArray()
}
