package be.zallelin.kiosk

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.nfc.NfcAdapter
import android.os.Looper
import androidx.activity.compose.composeScene
import be.zallelin.kiosk.kiosk.KioskDeviceAdminReceiver
import be.zallelin.kiosk.stub.KioskBackendStub
import com.mollie.pos.MolliePos
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the kiosk under Robolectric and plays a script, saving a PNG of the screen after each
 * step (the host's part only: the app runs as written). Run it with
 * `mvn -q test -Dtest=KioskLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dkiosk.script='...'`.
 *
 * System properties:
 * - `kiosk.script`: steps separated by `;` (or `kiosk.script.file`: one step a line).
 *   `tap:TEXT` taps the text on screen (a clickable one first), `type:TEXT` taps the keys of TEXT
 *   one by one (turning the keyboard to its other page, `123` or `abc`, for a key it doesn't show),
 *   `note:LABEL` keeps the text that follows LABEL on screen (a booking code), which `{LABEL}`
 *   then stands for, `xy:X,Y` taps a position in pixels, `press:X,Y` or `press:TEXT` presses there for
 *   a second (a long press), `scroll:DY` or `scroll:X,Y,DY` drags a finger up by DY pixels from the
 *   window's centre or from X,Y (a negative DY drags down), `wait:MS` lets MS milliseconds pass,
 *   `back` presses Back.
 *   `{stubUrl}` and `{stubCode}` stand for the backend stub's URL and pairing code.
 * - `kiosk.stub`: start the backend stub on 127.0.0.1 (port = the value, 0 = any free one).
 * - `kiosk.provision=stub`: hand the stub's URL and code to the kiosk as device provisioning, so it
 *   pairs with the stub at start.
 * - `kiosk.shots`: folder for the PNGs (default target/kiosk-shots).
 * - `kiosk.device`: what the device has, comma-separated: `nfc` (NFC hardware, switched on),
 *   `gms` (Google Play services installed), `usb-printer` (a USB printer-class device with a bulk
 *   OUT endpoint attached, the kiosk's USB permission not yet given), `device-owner` (the kiosk's
 *   admin receiver is the device owner, as after `adb shell dpm set-device-owner`, so the kiosk
 *   grants itself the runtime permissions it asks for, location among them), `mollie` (the Mollie
 *   POS app installed; the launcher plays it, answering each payment the kiosk starts it for as
 *   its stand-in MolliePos decides).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class KioskLauncher {

    @Test
    fun run() {
        val stub = System.getProperty("kiosk.stub")?.let { KioskBackendStub(it.toIntOrNull() ?: 0).start() }
        stub?.let { println("backend stub: ${it.url} pairing code ${it.pairingCode}") }
        if (stub != null && System.getProperty("kiosk.provision") == "stub") {
            val app = RuntimeEnvironment.getApplication()
            app.getSharedPreferences("kiosk_provisioning", Context.MODE_PRIVATE).edit()
                .putBoolean("present", true)
                .putString("pairing_code", stub.pairingCode)
                .putString("server_url", stub.url)
                .putBoolean("production_mode", false)
                .commit()
        }
        setUpDevice(System.getProperty("kiosk.device").orEmpty().split(',').map { it.trim() })
        val steps = (System.getProperty("kiosk.script.file")?.let { File(it).readLines() }
            ?: System.getProperty("kiosk.script").orEmpty().split(';'))
            .map { it.trim() }.filter { it.isNotEmpty() }
        val shots = File(System.getProperty("kiosk.shots", "target/kiosk-shots")).apply { mkdirs() }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scene = activity.composeScene ?: error("MainActivity set no content")
        settle(scene, 3000)
        scene.render(File(shots, "00-start.png"))
        println("00 start: ${scene.texts()}")

        val noted = HashMap<String, String>()
        steps.forEachIndexed { index, raw ->
            val step = noted.entries.fold(raw.replace("{stubUrl}", stub?.url.orEmpty()).replace("{stubCode}", stub?.pairingCode.orEmpty())) { s, (k, v) ->
                s.replace("{$k}", v)
            }
            val verb = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            val done = when (verb) {
                "tap" -> scene.tapText(arg)
                "type" -> arg.all { ch ->
                    // A key that the keyboard's shown page lacks is on its other page.
                    if (!scene.shows(ch.toString())) listOf("123", "abc").firstOrNull(scene::shows)?.let { scene.tapText(it); settle(scene, 100) }
                    scene.tapText(ch.toString()).also { settle(scene, 100) }
                }
                "note" -> scene.texts().let { t -> t.getOrNull(t.indexOf(arg) + 1)?.takeIf { arg in t } }
                    ?.let { noted[arg] = it; true } ?: false
                "xy" -> arg.split(',').let { (x, y) -> scene.tap(x.trim().toFloat(), y.trim().toFloat()); true }
                "press" -> arg.split(',').mapNotNull { it.trim().toFloatOrNull() }.let { xy ->
                    if (xy.size == 2) { scene.tap(xy[0], xy[1], 1000); true } else scene.tapText(arg, 1000)
                }
                "scroll" -> arg.split(',').map { it.trim().toFloat() }.let { n ->
                    val (x, y) = activity.resources.displayMetrics.run { widthPixels / 2f to heightPixels / 2f }
                    if (n.size == 3) scene.drag(n[0], n[1], n[2]) else scene.drag(x, y, n[0])
                    true
                }
                "wait" -> { settle(scene, arg.toLong()); true }
                "back" -> { activity.onBackPressed(); true }
                else -> false
            }
            answerMolliePos(activity)
            settle(scene, 1500)
            val name = "%02d-%s.png".format(index + 1, verb)
            scene.render(File(shots, name))
            println("%02d %s%s: %s".format(index + 1, step, if (done) "" else " (not done)", scene.texts()))
        }
        stub?.stop()
    }

    /** Gives the Robolectric device the hardware, apps and state named in [parts] (`kiosk.device`). */
    private fun setUpDevice(parts: List<String>) {
        val app = RuntimeEnvironment.getApplication()
        if ("nfc" in parts) {
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
            shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        }
        if ("gms" in parts) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        }
        if ("usb-printer" in parts) {
            val printerInterface = UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2)
            // Endpoint address 0x01 is OUT; attribute 2 is a bulk transfer.
            printerInterface.setEndpoints(arrayOf(UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
            val configuration = UsbConfiguration(1, "printer", 0, 50).apply { setInterfaces(arrayOf(printerInterface)) }
            val printer = UsbDevice.Builder(
                "/dev/bus/usb/001/002", 1, 1, 0, 0, 0, "ESC/POS", "Receipt printer", "1.0",
                arrayOf(configuration), "1", false, false, false, false, false,
            ).build(IUsbSerialReader.Default())
            // Attached without the kiosk's USB permission, which it asks for itself; a print to a permitted
            // device would block once Robolectric's 1 KiB connection pipe is full, as nothing reads it.
            shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(printer, false)
        }
        if ("mollie" in parts) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = MolliePos.PACKAGE })
        }
        if ("device-owner" in parts) {
            shadowOf(app.getSystemService(DevicePolicyManager::class.java))
                .setDeviceOwner(ComponentName(app, KioskDeviceAdminReceiver::class.java))
        }
    }

    /** Plays the Mollie POS app: answers the payment [activity] started it for, as MolliePos decides. */
    private fun answerMolliePos(activity: MainActivity) {
        val started = shadowOf(activity).peekNextStartedActivityForResult()
            ?.takeIf { it.intent.component?.packageName == MolliePos.PACKAGE } ?: return
        shadowOf(activity).nextStartedActivityForResult
        val (resultCode, data) = MolliePos.answer(started.intent)
        println("${MolliePos.PACKAGE} answers: result code $resultCode, status ${data?.getStringExtra("status")}")
        shadowOf(activity).receiveResult(started.intent, resultCode, data)
    }

    /** Lets [ms] milliseconds pass for the app: main looper, Compose frames and network threads. */
    private fun settle(scene: androidx.activity.compose.ActivityScene, ms: Long) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            scene.advance(50)
            Thread.sleep(10)
            left -= 50
        }
    }
}
