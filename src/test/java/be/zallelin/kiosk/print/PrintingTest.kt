/*
 * Tests PrinterManager's driver choice, the code-page encoders, the EscPosWriter layout and whole
 * print jobs sent to a PrinterStub socket. Managers get their config and override through lambdas,
 * so each test fixes them when it builds the manager. Print jobs are read back from the stub's
 * output file: the test polls that file until enough cut sequences have arrived, then decodes the
 * text lines with PrinterStub.
 */
package be.zallelin.kiosk.print

import app.messages.Formats
import be.zallelin.kiosk.KioskApp
import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.DemoBackend
import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.data.PrinterConfig
import be.zallelin.kiosk.data.PrinterOverride
import be.zallelin.kiosk.data.PrinterReport
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.stub.PrinterStub
import java.io.File
import java.net.ServerSocket
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrintingTest {
    private val app = RuntimeEnvironment.getApplication() as KioskApp

    /**
     * The config and override lambdas return the values given here on every call; the third source
     * is null.
     */
    private fun manager(config: KioskConfig, override: PrinterOverride = PrinterOverride()) =
        PrinterManager(app, { config }, { override }, { null })

    /**
     * Copies the demo config with only the printer changed and returns the driver the manager
     * resolves for it.
     */
    private fun printer(driver: String, address: String?, override: PrinterOverride = PrinterOverride()) =
        manager(DemoBackend.defaultConfig.copy(printer = PrinterConfig(driver, address)), override).resolveDriver()

    @Test
    fun driverFollowsConfigAndOverride() {
        // An address with no port gets port 9100.
        val tcp = printer("escpos_tcp", "10.0.0.5") as TcpDriver
        assertEquals("10.0.0.5" to 9100, tcp.host to tcp.port)
        // The override's host:port wins over the configured address while the driver stays TCP.
        val overridden = printer("escpos_tcp", "10.0.0.5", PrinterOverride(address = "127.0.0.1:9200")) as TcpDriver
        assertEquals("127.0.0.1" to 9200, overridden.host to overridden.port)
        // No built-in, Bluetooth or USB printer here, so auto ends at TCP.
        assertTrue(printer("auto", "printer.local:9101") is TcpDriver)
        // Driver none, an escpos_tcp address of the colon-separated form on the next line, and
        // escpos_bt with no address all resolve to DisconnectedPrinter. An override driver of none
        // beats a configured TCP printer.
        assertEquals(DisconnectedPrinter, printer("none", "10.0.0.5"))
        assertEquals(DisconnectedPrinter, printer("escpos_tcp", "00:11:22:33:44:55"))
        assertEquals(DisconnectedPrinter, printer("escpos_bt", null))
        assertTrue(printer("escpos_tcp", "10.0.0.5", PrinterOverride(driver = "none")) is DisconnectedPrinter)
    }

    @Test
    fun codePagesEncodeForThePrinter() {
        // The same two characters encode to different bytes under each code page, one byte per
        // character.
        assertArrayEquals(byteArrayOf(0xE9.toByte(), 0x80.toByte()), CodePage.WPC1252.encode("é€"))
        assertArrayEquals(byteArrayOf(0x82.toByte(), 0xD5.toByte()), CodePage.CP858.encode("é€"))
        // ASCII keeps the e without its accent and writes ? for the euro sign.
        assertEquals("Cafe ?", String(CodePage.ASCII.encode("Café €"), Charsets.US_ASCII))
        assertEquals(CodePage.CP858, CodePageLookup.findCodePage("cp858"))
        // Lookup goes by name or alias: latin9 maps to WPC1252.
        assertEquals(CodePage.WPC1252, CodePageLookup.findCodePage("latin9"))
    }

    @Test
    fun writerWrapsAndAlignsRowsToThePaper() {
        val writer = EscPosWriter(32, CodePage.WPC1252)
        // At 32 columns the row pads between its parts: 5 characters, then 20 spaces, then 7
        // characters make 32, with the label at the left and the amount at the right.
        writer.writeRow("Prijs", "€ 48,50")
        // Double width halves the line to 16 columns, so "Brussels Airport" (16 characters) fills
        // one line and "Zaventem" wraps to the next.
        writer.textSize(2, 2)
        writer.writeWrapped("Brussels Airport Zaventem")
        val text = PrinterStub.textLines(writer.buffer.toByteArray())
        assertEquals(listOf("Prijs" + " ".repeat(20) + "€ 48,50", "Brussels Airport", "Zaventem"), text)
    }

    private fun jobs(file: File, count: Int): ByteArray {
        // Polls the file every 20 ms until it holds count cut sequences or 5 seconds pass. It
        // returns the bytes either way, so a timeout shows up as a failed assertion on the
        // content.
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline && countCuts(file.readBytes()) < count) Thread.sleep(20)
        return file.readBytes()
    }

    private fun countCuts(bytes: ByteArray) =
        (0..bytes.size - 4).count { bytes[it] == 29.toByte() && bytes[it + 1] == 86.toByte() && bytes[it + 2] == 66.toByte() }

    @Test
    fun printsReceiptCopiesAndTestPageToTheNetworkPrinter() = runBlocking {
        val out = File.createTempFile("printer", ".bin")
        // Port 0 lets the system pick a free port; the stub writes every byte it receives to out.
        val server = PrinterStub.serve(0, out)
        try {
            val demo = DemoBackend.defaultConfig
            val config = demo.copy(
                features = demo.features.copy(track = true),
                printer = PrinterConfig("escpos_tcp", "127.0.0.1:${server.localPort}", 80),
                confirmation = demo.confirmation.copy(receipt = demo.confirmation.receipt.copy(copies = 2)),
            )
            val booking = Booking(
                id = "b1", code = "123456", passengerName = "Ann Peeters", note = "Rolstoel", priceCents = 4850,
                pickupDue = Formats.formatIsoDateTime(ZonedDateTime.now(Formats.BRUSSELS).plusMinutes(10)),
                trackingUrl = "https://kiosk.example/t/b1",
            )
            // The override asks for the QR code as an image, which the raster check below looks
            // for.
            val printers = manager(config, PrinterOverride(qrAsImage = true))
            assertTrue(printers.printBooking(booking, config, Lang.NL, 2))
            val receipt = jobs(out, 2)
            val lines = PrinterStub.textLines(receipt).filter { it.isNotBlank() }
            assertEquals("Voorbeeldcentrale", lines.first())
            // The code 123456 prints grouped as 123 456, once on each copy.
            assertEquals(2, lines.count { it == "123 456" })
            assertTrue(lines.contains("Ann Peeters"))
            assertTrue(lines.containsAll(listOf("Opmerking", "Rolstoel")))
            assertTrue(lines.any { it.endsWith("48,50") })
            assertTrue(lines.contains("Bedankt en goede reis!"))
            // The tracking QR prints as a raster image (GS v 0).
            assertTrue((0..receipt.size - 3).any { receipt[it] == 0x1D.toByte() && receipt[it + 1] == 0x76.toByte() && receipt[it + 2] == 0x30.toByte() })

            assertTrue(printers.testPrint())
            // The test page is the third job, after the two receipt copies.
            assertTrue(PrinterStub.textLines(jobs(out, 3)).contains("Testafdruk"))
            // The heartbeat's printer report.
            assertEquals(PrinterReport("escpos_tcp", "ok"), printers.report())
        } finally {
            // Closing in finally frees the port even when an assertion fails.
            server.close()
        }
    }

    @Test
    fun statusProbeSeesTheNetworkPrinterGoOffline() = runBlocking {
        // A listening socket that never accepts is enough for the probe to report ok; closing it
        // takes the printer offline.
        val server = ServerSocket(0)
        val printers = manager(DemoBackend.defaultConfig.copy(printer = PrinterConfig("escpos_tcp", "127.0.0.1:${server.localPort}")))
        assertEquals(PrinterReport("escpos_tcp", "ok"), printers.report())
        server.close()
        // The heartbeat's report probes at most every five minutes; the admin's describe probes now.
        assertEquals("ok", printers.report().status)
        // describe probes at once and its fresh status replaces the cached one, so report now
        // gives offline.
        assertEquals(PrinterStatus.OFFLINE, printers.describe().second)
        assertEquals("offline", printers.report().status)
    }
}
