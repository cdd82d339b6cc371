package be.zallelin.kiosk.print

import java.nio.charset.Charset
import java.text.Normalizer

/**
 * Printer character tables: [escPosTable] is the ESC t number that selects the table on the
 * printer, [charset] encodes the text for it. ASCII drops accents and prints "?" for the rest.
 */
enum class CodePage(val escPosTable: Int, val charset: Charset) {
    WPC1252(16, Charset.forName("windows-1252")),
    CP858(19, Charset.forName("IBM00858")),
    ASCII(0, Charsets.US_ASCII);

    fun encode(text: String): ByteArray =
        if (this == ASCII) Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").toByteArray(charset)
        else text.toByteArray(charset)
}
