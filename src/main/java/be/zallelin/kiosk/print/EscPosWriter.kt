package be.zallelin.kiosk.print

import java.io.ByteArrayOutputStream

/**
 * Builds an ESC/POS byte stream for a paper of [columns] characters, encoding text with
 * [codePage]. Wrapping and rows count with the current character width.
 */
class EscPosWriter(val columns: Int, private val codePage: CodePage) {
    val buffer = ByteArrayOutputStream()

    /** Character width multiplier set by [textSize]. */
    private var widthScale = 1

    private val lineWidth get() = (columns / widthScale).coerceAtLeast(1)

    fun writeBytes(vararg bytes: Int) {
        for (b in bytes) buffer.write(b)
    }

    /** ESC @ (reset), then ESC t to select the code page. */
    fun initialize() {
        writeBytes(0x1B, 0x40)
        writeBytes(0x1B, 0x74, codePage.escPosTable)
        widthScale = 1
    }

    fun align(align: Align) = writeBytes(0x1B, 0x61, align.ordinal)

    fun bold(on: Boolean) = writeBytes(0x1B, 0x45, if (on) 1 else 0)

    /** GS ! with width and height multipliers 1 to 8. */
    fun textSize(width: Int, height: Int) {
        val w = width.coerceIn(1, 8)
        val h = height.coerceIn(1, 8)
        widthScale = w
        writeBytes(0x1D, 0x21, ((w - 1) shl 4) or (h - 1))
    }

    /** ESC d: print and feed [lines] lines. */
    fun feed(lines: Int) = writeBytes(0x1B, 0x64, lines.coerceIn(0, 255))

    fun writeLine(text: String) {
        buffer.write(codePage.encode(text))
        buffer.write('\n'.code)
    }

    /** Writes [text] word-wrapped to the line width; words longer than a line are cut. */
    fun writeWrapped(text: String) {
        val width = lineWidth
        var line = ""
        for (word in text.split(' ').filter { it.isNotEmpty() }) {
            var rest = word
            while (rest.length > width) {
                if (line.isNotEmpty()) { writeLine(line); line = "" }
                writeLine(rest.take(width))
                rest = rest.drop(width)
            }
            line = when {
                line.isEmpty() -> rest
                line.length + 1 + rest.length <= width -> "$line $rest"
                else -> { writeLine(line); rest }
            }
        }
        writeLine(line)
    }

    fun writeDivider() = writeLine("-".repeat(lineWidth))

    /** [left] and [right] on one line, [right] flush right; a row that doesn't fit puts [right] on its own line. */
    fun writeRow(left: String, right: String) {
        val width = lineWidth
        if (left.length + 1 + right.length <= width) {
            writeLine(left + " ".repeat(width - left.length - right.length) + right)
        } else {
            writeWrapped(left)
            writeLine(right.padStart(width))
        }
    }

    /** The printer's own QR command (GS ( k): model 2, module size 6, error correction M. */
    fun writeQrCode(data: String) {
        val bytes = data.toByteArray(Charsets.UTF_8)
        val length = bytes.size + 3
        writeBytes(0x1D, 0x28, 0x6B, 4, 0, 0x31, 0x41, 0x32, 0)
        writeBytes(0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x43, 6)
        writeBytes(0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x45, 0x31)
        writeBytes(0x1D, 0x28, 0x6B, length and 0xFF, (length shr 8) and 0xFF, 0x31, 0x50, 0x30)
        buffer.write(bytes)
        writeBytes(0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x51, 0x30)
    }

    /** A raster image (GS v 0) of [width] x [height] dots; [dot] tells which dots are black. */
    fun writeImage(width: Int, height: Int, dot: (Int, Int) -> Boolean) {
        val bytesPerRow = (width + 7) / 8
        writeBytes(0x1D, 0x76, 0x30, 0, bytesPerRow and 0xFF, (bytesPerRow shr 8) and 0xFF, height and 0xFF, (height shr 8) and 0xFF)
        for (y in 0 until height) {
            for (byteIndex in 0 until bytesPerRow) {
                var b = 0
                for (bit in 0 until 8) {
                    val x = byteIndex * 8 + bit
                    if (x < width && dot(x, y)) b = b or (0x80 shr bit)
                }
                buffer.write(b)
            }
        }
    }
}
