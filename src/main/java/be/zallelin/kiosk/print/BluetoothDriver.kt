package be.zallelin.kiosk.print

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.util.UUID

/** ESC/POS over Bluetooth SPP (RFCOMM) to a paired printer. */
@SuppressLint("MissingPermission")
class BluetoothDriver(val device: BluetoothDevice) :
    Printer("escpos_bt", "Bluetooth ${runCatching { device.name }.getOrNull() ?: device.address}") {

    /** A connected RFCOMM socket to the printer; the caller closes it. */
    fun openSocket(): BluetoothSocket {
        val socket = device.createRfcommSocketToServiceRecord(SPP)
        socket.connect()
        return socket
    }

    override fun write(bytes: ByteArray) {
        openSocket().use { socket ->
            socket.outputStream.write(bytes)
            socket.outputStream.flush()
        }
    }

    private companion object {
        val SPP: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
