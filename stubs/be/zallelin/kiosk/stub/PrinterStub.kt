// Stands in for an ESC/POS network receipt printer (raw TCP, the "escpos_tcp" driver): listens on
// 127.0.0.1, appends the bytes of every print job to a file and prints the job's text lines.
package be.zallelin.kiosk.stub

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.charset.Charset
import kotlin.concurrent.thread

object PrinterStub {
    /** Arguments: [port, default 9100] [output file, default printer-out.bin]. */
    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.getOrNull(0)?.toInt() ?: 9100
        val file = File(args.getOrNull(1) ?: "printer-out.bin")
        val server = serve(port, file)
        println("printer stub on 127.0.0.1:${server.localPort}, writing to ${file.absolutePath}")
        Thread.currentThread().join()
    }

    /** Listens on 127.0.0.1:[port] (0 = any free port) in a daemon thread until the socket is closed. */
    fun serve(port: Int, file: File): ServerSocket {
        val server = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true, name = "printer-stub") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                socket.use {
                    val bytes = it.getInputStream().readBytes()
                    synchronized(this) {
                        file.appendBytes(bytes)
                        println("---- print job, ${bytes.size} bytes")
                        textLines(bytes).forEach(::println)
                    }
                }
            }
        }
        return server
    }

    /** The text an ESC/POS stream prints, line by line; commands, images and QR data are skipped. */
    fun textLines(bytes: ByteArray, charset: Charset = Charset.forName("windows-1252")): List<String> {
        val lines = mutableListOf<String>()
        val line = java.io.ByteArrayOutputStream()
        fun u(i: Int) = if (i < bytes.size) bytes[i].toInt() and 0xFF else 0
        var i = 0
        while (i < bytes.size) {
            val b = u(i)
            when {
                b == 0x0A -> { lines += String(line.toByteArray(), charset); line.reset(); i++ }
                b == 0x1B -> i += when (u(i + 1)) { 0x40 -> 2; else -> 3 }
                b == 0x1D -> i += when (u(i + 1)) {
                    // GS v 0: raster image, header then width-bytes x height.
                    0x76 -> 8 + (u(i + 4) or (u(i + 5) shl 8)) * (u(i + 6) or (u(i + 7) shl 8))
                    // GS ( k: QR code function with a 2-byte length.
                    0x28 -> 5 + (u(i + 3) or (u(i + 4) shl 8))
                    // GS V m n: cut with feed.
                    0x56 -> if (u(i + 2) >= 65) 4 else 3
                    else -> 3
                }
                b >= 0x20 -> { line.write(b); i++ }
                else -> i++
            }
        }
        if (line.size() > 0) lines += String(line.toByteArray(), charset)
        return lines
    }
}
