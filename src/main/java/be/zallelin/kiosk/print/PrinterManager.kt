/*
 * Picks a receipt printer driver from the kiosk configuration and a runtime override, checks its
 * paper and connection status, and renders booking receipts and a test page into ESC/POS bytes for
 * sending. resolveDriver combines the override and config driver keys with connectionString,
 * probes the candidate transports in a fixed order, and caches the first connected result under
 * that combined key. updateStatus writes a status onto whichever driver it is given, rate-limited
 * by a probe timestamp kept for the whole instance. printBooking and testPrint both derive paper
 * width, code page and QR mode through printSettings before building and sending their bytes.
 */
package be.zallelin.kiosk.print

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.SystemClock

import androidx.compose.animation.core.DotImage

import be.zallelin.kiosk.KioskApp
import be.zallelin.kiosk.data.Booking
import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.data.PrinterOverride
import be.zallelin.kiosk.i18n.Lang

import app.kiosk.util.listPrinters
import app.messages.DutchStrings
import app.messages.EnglishStrings
import app.messages.Formats
import app.messages.FrenchStrings
import app.messages.GermanStrings

import receipt.buildReceiptBytes
import receipt.drawQrCode

import java.net.InetSocketAddress
import java.net.Socket
import java.time.ZonedDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Builds and sends receipts to whichever printer driver fits the configured
 * `printer.driver` + `printer.address`. Translates the kiosk's [KioskConfig]
 * into the printer module's [PrintOptions] (paper width, code page, QR mode).
 */
class PrinterManager(
    app: KioskApp,
    private val configProvider: () -> KioskConfig,
    private val overrideProvider: () -> PrinterOverride,
    private val logoProvider: () -> Bitmap?,
) {
    internal val context: Context = app.applicationContext

    internal val deviceProbe = androidx.compose.ui.text.font.DeviceProbe(context, 1)

    internal val mutex = Mutex()

    /**
     * Each call reads both providers again, so a changed override or config takes effect on the
     * next call. A DisconnectedPrinter is never cached, so until a driver is found every call
     * repeats the full discovery.
     */
    internal fun resolveDriver(): Printer {
        val cfg = configProvider()
        val ovr = overrideProvider()
        val driverKey = ovr.driver ?: cfg.printer.driver
        val connectionKey = connectionString
        // The key joins driver and address with a bar, e.g. "escpos_tcp|printhost:9100". Changing
        // either part forces a new lookup.
        val cacheKey = "$driverKey|$connectionKey"
        // Reuse the cached driver while the driver key and address are unchanged.
        val cached = cachedDriver
        if (cached != null && cacheKey == this.cacheKey) return cached
        val driver = when (driverKey) {
            "senraise" -> findSenraiseDriver() ?: DisconnectedPrinter
            "sunmi" -> findSunmiDriver()
                ?: findBluetoothDriver(connectionKey)
                ?: DisconnectedPrinter
            "escpos_usb" -> findUsbDriver() ?: DisconnectedPrinter
            "escpos_bt" -> findBluetoothDriver(connectionKey) ?: DisconnectedPrinter
            "escpos_tcp" -> parseTcpAddress(connectionKey) ?: DisconnectedPrinter
            "none" -> DisconnectedPrinter
            // "auto" or unknown — try the integrated printers first (Senraise,
            // then Sunmi), then ESC/POS over Bluetooth, USB and TCP.
            else -> findSenraiseDriver()
                ?: findSunmiDriver()
                ?: findBluetoothDriver(connectionKey)
                ?: findUsbDriver()
                ?: parseTcpAddress(connectionKey)
                ?: DisconnectedPrinter
        }
        if (driver !is DisconnectedPrinter) {
            cachedDriver = driver
            this.cacheKey = cacheKey
        }
        return driver
    }

    /**
     * Uses the first device that listPrinters reports; returns null when the USB service or a
     * device is missing.
     */
    private fun findUsbDriver(): UsbDriver? {
        val manager = context.getSystemService(Context.USB_SERVICE) as? UsbManager ?: return null
        val device = listPrinters(manager).firstOrNull() ?: return null
        return UsbDriver(manager, device)
    }

    /**
     * Returns null when Android 12+ has not granted BLUETOOTH_CONNECT, so the "auto" chain moves
     * on to USB and TCP.
     */
    private fun findBluetoothDriver(hint: String?): BluetoothDriver? {
        if (Build.VERSION.SDK_INT >= 31 &&
            deviceProbe.context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) !=
            PackageManager.PERMISSION_GRANTED
        ) return null
        val ctx = context
        // Prefer the explicit MAC in `address` if it's a valid Bluetooth address;
        // otherwise take the first bonded device.
        if (hint != null && hint.trim().matches(Regex("""^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$"""))) {
            // Android's getRemoteDevice only accepts upper-case addresses, hence uppercase();
            // runCatching turns a rejected address into null, which falls through to the
            // bonded-device lookup.
            val safe = hint.trim()
            val mgr = ctx.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            val adapter = mgr?.adapter
            val device = mgr?.let {
                @Suppress("TooGenericExceptionCaught")
                runCatching { adapter?.getRemoteDevice(safe.uppercase()) }.getOrNull()
            }
            if (device != null) return BluetoothDriver(device)
        }
        val bonded = org.slf4j.helpers.d_2.m(ctx).firstOrNull()
        return bonded?.let { BluetoothDriver(it) }
    }

    /**
     * getPackageInfo throws when the service package is not installed, which runCatching maps to
     * false; a driver that is installed but reports !isAvailable also yields null.
     */
    private fun findSenraiseDriver(): RecieptServiceDriver? {
        val present = runCatching {
            context.packageManager.getPackageInfo("recieptservice.com.recieptservice", 0)
            true
        }.getOrDefault(false)
        if (!present) return null
        return RecieptServiceDriver(context).takeIf { it.isAvailable }
    }

    /**
     * Same package-presence test as findSenraiseDriver, but for the Sunmi printer service.
     */
    private fun findSunmiDriver(): SunmiDriver? {
        val present = runCatching {
            context.packageManager.getPackageInfo("woyou.aidlservice.jiuiv5", 0)
            true
        }.getOrDefault(false)
        if (!present) return null
        return SunmiDriver(context).takeIf { it.isAvailable }
    }

    private fun parseTcpAddress(address: String?): TcpDriver? {
        val cleaned = address?.trim().orEmpty()
        val regexIp = Regex("""^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$""")
        // A blank address, or one shaped like a Bluetooth MAC address, is not treated as a TCP
        // host, so the same address field can serve both transports.
        if (cleaned.isEmpty() || regexIp.matches(cleaned.trim())) return null
        // Splits at the first colon: "printhost" gets port 9100, "printhost:abc" and
        // "printhost:70000" return null.
        val host = cleaned.substringBefore(':')
        val port = if (cleaned.contains(':')) {
            cleaned.substringAfter(':').toIntOrNull() ?: return null
        } else 9100
        if (host.isBlank() || port !in 1..65535) return null
        if (host.any { it.isWhitespace() }) return null
        return TcpDriver(host, port)
    }

    /**
     * Only Bluetooth, USB and TCP drivers are probed; other drivers keep their current status. The
     * timestamp is shared by all drivers, so a probe of one delays the next probe of another.
     */
    internal fun updateStatus(driver: Printer, pollEvenWhenOffline: Boolean = false) {
        val now = SystemClock.elapsedRealtime()
        // Re-probe at most every five minutes, unless forced or the status is
        // still unknown.
        if (!pollEvenWhenOffline && now - lastStatusCheck < 300_000L &&
            driver.status != PrinterStatus.UNKNOWN
        ) {
            return
        }
        lastStatusCheck = now
        when (driver) {
            is BluetoothDriver -> {
                // The socket is closed by use() on every path; any I/O failure, including a failed
                // connect, reports OFFLINE.
                driver.status = try {
                    driver.openSocket().use { socket ->
                        // DLE EOT 4: roll paper sensor status.
                        socket.outputStream.write(byteArrayOf(16, 4, 4))
                        socket.outputStream.flush()
                        // Gives the printer 250 ms to answer. Without a reply the status stays OK
                        // rather than UNKNOWN.
                        Thread.sleep(250L)
                        val input = socket.inputStream
                        if (input.available() > 0) {
                            val read = input.read()
                            // Both bits 5 and 6 must be set: a reply of 0x72 gives NO_PAPER, 0x12
                            // gives OK.
                            if (read >= 0 && (read and 0x60) == 0x60) {
                                PrinterStatus.NO_PAPER
                            } else {
                                PrinterStatus.OK
                            }
                        } else {
                            PrinterStatus.OK
                        }
                    }
                } catch (e: Exception) {
                    PrinterStatus.OFFLINE
                }
            }
            is UsbDriver -> {
                val device = driver.device
                // First printer-class interface (7) with a bulk (2) OUT (0) endpoint.
                var found: Pair<UsbInterface, UsbEndpoint>? = null
                search@ for (i in 0 until device.interfaceCount) {
                    val usbInterface = device.getInterface(i)
                    if (usbInterface.interfaceClass != 7) continue
                    for (j in 0 until usbInterface.endpointCount) {
                        val endpoint = usbInterface.getEndpoint(j)
                        if (endpoint.type == 2 && endpoint.direction == 0) {
                            found = usbInterface to endpoint
                            break@search
                        }
                    }
                }
                // A device without a printer-class bulk OUT endpoint, or without USB permission,
                // is reported OFFLINE without opening it.
                if (found == null) {
                    driver.status = PrinterStatus.OFFLINE
                    return
                }
                val (usbInterface, _) = found
                if (!driver.manager.hasPermission(driver.device)) {
                    driver.status = PrinterStatus.OFFLINE
                    return
                }
                val connection = driver.manager.openDevice(driver.device)
                if (connection == null) {
                    driver.status = PrinterStatus.OFFLINE
                    return
                }
                val status = try {
                    connection.claimInterface(usbInterface, true)
                    // Printer class GET_PORT_STATUS; bit 5 means paper empty.
                    val buffer = ByteArray(1)
                    // 161 is a class request read from the interface. A transfer that returns
                    // fewer than 1 byte is treated as OK, not as an error.
                    if (connection.controlTransfer(161, 1, 0, usbInterface.id, buffer, 1, 1000) < 1) {
                        PrinterStatus.OK
                    } else if ((buffer[0].toInt() and 0x20) != 0) {
                        PrinterStatus.NO_PAPER
                    } else {
                        PrinterStatus.OK
                    }
                } catch (e: Exception) {
                    // UNKNOWN bypasses the five-minute throttle, so a failed transfer is retried
                    // on the next call.
                    PrinterStatus.UNKNOWN
                } finally {
                    // Release and close run even after an exception; a failing release is ignored
                    // so close still runs.
                    runCatching { connection.releaseInterface(usbInterface) }
                    connection.close()
                }
                driver.status = status
            }
            is TcpDriver -> {
                driver.status = try {
                    // A connection within 3000 ms counts as OK; the socket is closed at once and
                    // nothing is sent.
                    Socket().use { it.connect(InetSocketAddress(driver.host, driver.port), 3000) }
                    PrinterStatus.OK
                } catch (e: Exception) {
                    PrinterStatus.OFFLINE
                }
            }
            else -> Unit
        }
    }

    /** Effective connection string. */
    val connectionString: String
        get() {
            // A non-blank override address wins; otherwise the config address, or "" when that is
            // null.
            val ovr = overrideProvider()
            return ovr.address?.takeIf { it.isNotBlank() } ?: configProvider().printer.address.orEmpty()
        }

    /** Translate config into PrintOptions for the writer. */
    private fun printSettings(): PrintOptions {
        val cfg = configProvider()
        val ovr = overrideProvider()
        return PrintOptions(
            paperWidth = cfg.printer.paperWidthMm,
            codePage = CodePageLookup.findCodePage(ovr.codePage),
            qrAsImage = ovr.qrAsImage,
        )
    }

    /**
     * Print a booking receipt. Builds the ESC/POS bytes and sends them to the
     * resolved driver; returns false if the receipt can't be built.
     */
    suspend fun printBooking(
        booking: Booking,
        cfg: KioskConfig,
        lang: Lang,
        eta: Int?,
    ): Boolean {
        // Settings are read once, so the logo scaling and buildReceiptBytes use the same paper
        // width.
        val settings = printSettings()
        val data = ReceiptData(
            config = cfg.confirmation.receipt,
            booking = booking,
            strings = when (lang) {
                Lang.NL -> DutchStrings

                Lang.FR -> FrenchStrings

                Lang.EN -> EnglishStrings

                Lang.DE -> GermanStrings
            },
            printedAt = ZonedDateTime.now(Formats.BRUSSELS),
            deviceLabel = cfg.kiosk.name,
            passengerCount = eta,
            includeQr = cfg.features.track,
            logo = if (overrideProvider().printLogo) {
                logoProvider()?.let { bitmap ->
                    // Scale to at most two thirds of the paper's dot width and
                    // 400 dots high, then threshold to black/white dots.
                    val maxWidth = (if (settings.paperWidth >= 72) 576 else 384) * 2 / 3
                    if (bitmap.width > 0 && bitmap.height > 0) {
                        // Bitmaps are only shrunk, never enlarged. An 800×300 logo on 80 mm paper
                        // scales by 0.48 to 384×144. The height cap of 400 is applied after
                        // scaling, so a tall logo is squashed rather than scaled evenly.
                        val scale = minOf(1f, maxWidth.toFloat() / bitmap.width)
                        val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
                        val height = (bitmap.height * scale).toInt().coerceIn(1, 400)
                        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
                        val pixels = IntArray(width * height)
                        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
                        val dots = BooleanArray(width * height) { index ->
                            val pixel = pixels[index]
                            // Integer-weighted luma: a grey pixel (100,100,100) gives 100, below
                            // 140, so it prints as a dot if its alpha exceeds 127. Transparent
                            // pixels never print.
                            val luma = (Color.red(pixel) * 299 +
                                Color.green(pixel) * 587 +
                                Color.blue(pixel) * 114) / 1000
                            Color.alpha(pixel) > 127 && luma < 140
                        }
                        DotImage(width, height, dots)
                    } else null
                }
            } else null,
        )
        // Any exception while building the receipt yields false without contacting the printer.
        val bytes = runCatching { buildReceiptBytes(data, settings) }.getOrNull() ?: return false
        // The configured copy count is passed to send together with the single built byte array.
        val copies = cfg.confirmation.receipt.copies
        return send(copies, bytes)
    }

    /**
     * Print a small test page. Returns true on success.
     */
    suspend fun testPrint(): Boolean {
        // Driver discovery runs on the IO dispatcher because it queries package, USB and Bluetooth
        // services.
        val label = withContext(Dispatchers.IO) {
            when (resolveDriver()) {
                is RecieptServiceDriver -> "Senraise (ingebouwd)"
                is SunmiDriver -> "Sunmi (ingebouwd)"
                is UsbDriver -> "USB"
                is BluetoothDriver -> "Bluetooth (ESC/POS)"
                is TcpDriver -> "TCP"
                else -> "geen"
            }
        }
        val kioskName = configProvider().kiosk.name
        val settings = printSettings()
        val now = ZonedDateTime.now(Formats.BRUSSELS)
        val paperWidth = settings.paperWidth
        // 72 mm or wider selects 48 columns, narrower paper 32. The same split chooses the dot
        // width for the QR image.
        val columns = if (paperWidth >= 72) 48 else 32
        val codePage = settings.codePage
        val writer = EscPosWriter(columns, codePage)
        // Header.
        writer.initialize()
        writer.align(Align.CENTER)
        writer.bold(true)
        writer.textSize(2, 2)
        writer.writeLine("Demo Kiosk")
        writer.textSize(1, 1)
        writer.bold(false)
        writer.writeLine("Testafdruk")
        writer.feed(1)

        writer.align(Align.LEFT)
        writer.writeRow("Printer", label)
        writer.writeRow("Papier", "$paperWidth mm / $columns kol.")
        writer.writeRow("Tekenset", codePage.name)
        // Sample text with diacritics + currency.
        writer.writeLine("é è ë ê ç à ù ü ö ï ô É Ç ß")
        writer.writeRow("Prijs", "€ 48,50")
        // A full line of digits.
        writer.writeLine("1234567890".repeat(5).take(columns))

        writer.align(Align.CENTER)
        writer.feed(1)
        // qrAsImage draws the QR as a raster image at the full dot width, otherwise the writer's
        // own QR command is used.
        if (settings.qrAsImage) {
            drawQrCode(writer, "https://kiosk.example", if (paperWidth >= 72) 576 else 384)
        } else {
            writer.writeQrCode("https://kiosk.example")
        }
        writer.feed(1)
        // Footer with timestamp.
        writer.writeWrapped(
            listOf(
                Formats.formatDateTimeText(now),
                kioskName,
            ).filter { it.isNotBlank() }.joinToString("  "),
        )
        writer.align(Align.LEFT)
        writer.feed(3)
        // GS V 66 0: feed to the cut position and cut.
        writer.writeBytes(29, 86, 66, 0)
        val bytes = writer.buffer.toByteArray()
        // Always one copy, whatever the receipt copy setting says.
        return send(1, bytes)
    }

    /** Per-instance cache of the resolved driver and the key it was resolved for. */
    @Volatile internal var cachedDriver: Printer? = null
    internal var cacheKey: String? = null

    /** Last status poll time (ms since boot). */
    private var lastStatusCheck: Long = 0L
}
