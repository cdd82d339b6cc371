// Stands in for the renamed QR encoder qrcode.QrEncoder that the receipt code calls:
// hands on to zxing's QRCodeWriter.
package qrcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import matrix.QrMatrix

object QrEncoder {
    /** The code for [data] at one module per cell (zxing's minimal size). */
    fun encode(data: String, format: BarcodeFormat, hints: Map<EncodeHintType, Any>): QrMatrix =
        QrMatrix(QRCodeWriter().encode(data, format, 0, 0, hints))
}
