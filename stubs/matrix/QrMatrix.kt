// Stands in for the renamed QR matrix class matrix.QrMatrix that the receipt code calls:
// hands on to zxing's BitMatrix.
package matrix

import com.google.zxing.common.BitMatrix

/** A square QR code matrix of [size] x [size] modules. */
class QrMatrix(private val bits: BitMatrix) {
    val size: Int get() = bits.width

    fun get(x: Int, y: Int): Boolean = bits.get(x, y)
}
