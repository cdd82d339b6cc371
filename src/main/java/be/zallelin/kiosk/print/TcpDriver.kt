/*
 * Sends ESC/POS bytes over a new TCP socket for each write, and closes it afterwards even when
 * writing fails.
 */
package be.zallelin.kiosk.print

import java.net.InetSocketAddress
import java.net.Socket

/** ESC/POS over a raw TCP socket (port 9100 by default). */
class TcpDriver(val host: String, val port: Int) : Printer("escpos_tcp", "TCP $host:$port") {
    override fun write(bytes: ByteArray) {
        Socket().use { socket ->
            socket.connect(InetSocketAddress(host, port), 3000)
            // Connecting gives up after 3 s; this 10 s timeout covers reads only.
            socket.soTimeout = 10_000
            socket.getOutputStream().apply {
                write(bytes)
                flush()
            }
        }
    }
}
