// Stands in for the controller of the BBPOS card-reader SDK (com.stripe.bbpos.bbdevice), a
// proprietary device SDK that is not available: only the members the code names, with TLV
// decoding done by the project's own BER-TLV parser.
package com.stripe.bbpos.bbdevice

import android.bluetooth.BluetoothDevice
import com.stripe.kmpcore.ktlv.wire.TlvDataObject
import com.stripe.kmpcore.ktlv.wire.TlvObjectList

class BBDeviceController private constructor() {
    /** A character the reader's display can show next to an amount, such as a currency sign. */
    enum class CurrencyCharacter

    /** How writing one terminal setting on the reader went. */
    enum class TerminalSettingStatus {
        SUCCESS,
        TLV_INCORRECT,
        TAG_NOT_FOUND,
        LENGTH_INCORRECT,
        BOOTLOADER_NOT_SUPPORT,
        TAG_NOT_ALLOWED_TO_ACCESS,
        TAG_NOT_WRITTEN_CORRECTLY,
        INVALID_VALUE,
        USER_DEFINED_DATA_NOT_ENALBLED,
        TAG_NOT_UPDATED,
        UNKNOWN,
    }

    /** Why the reader's Bluetooth, serial or USB link went down. */
    enum class DisconnectReason {
        UNKNOWN,
        BLUETOOTH_DISABLED,
        CONNECTION_TIMEOUT,
        DISCONNECT_BY_APP,
        FIRMWARE_SELF_TEST,
        OTA_UPDATE_COMPLETED,
        POWER_DOWN_BY_APP,
        POWER_DOWN_BY_FIRMWARE,
        POWER_DOWN_BY_PRESSING_POWER_BUTTON,
        POWER_DOWN_DUE_TO_BATTERY_LOW,
        RECOVERY_ATTEMPT_BY_SDK,
        RESET_DEVICE_BY_APP,
        RESET_DEVICE_BY_FIRMWARE,
        RESET_DEVICE_BY_POWER_BUTTON,
        USB_NOT_READY_OR_CABLE_DISCONNECTED,
        WATCHDOG_TIMEOUT,
        AUTO_POWER_DOWN_TIMEOUT,
        BLUETOOTH_PEER_REMOVED_PAIRING_INFORMATION,
    }

    /** How reading the Bluetooth signal strength went. */
    enum class ReadRSSIResult {
        SUCCESS,
        FAIL,
    }

    /** The callbacks the controller reports its link and reader events through. */
    interface BBDeviceControllerListener {
        fun onBTReturnScanResults(devices: List<BluetoothDevice>)

        fun onBTScanStopped()

        fun onBTScanTimeout()

        fun onBTConnected(device: BluetoothDevice)

        fun onBTDisconnected(reason: DisconnectReason, message: String)

        fun onBTReturnReadRSSIResult(result: ReadRSSIResult, rssi: Int, message: String)

        fun onBTRequestPairing()

        fun onBTDidUpdateState(oldState: Int, newState: Int)

        fun onSerialConnected()

        fun onSerialDisconnected(reason: DisconnectReason, message: String)

        fun onSerialReset(reason: DisconnectReason, message: String)

        fun onBarcodeReaderConnected()

        fun onBarcodeReaderDisconnected()

        fun onReturnBarcode(barcode: String?)
    }

    // The link calls the code makes. No reader is attached to this stand-in, so a call starts
    // nothing and no listener event follows.
    fun startBTScan(deviceNames: Array<String>?, scanTimeout: Int) = Unit

    fun stopBTScan() = Unit

    fun connectBT(device: BluetoothDevice) = Unit

    fun disconnectBT() = Unit

    fun readRSSI() = Unit

    fun startSerial() = Unit

    fun stopSerial() = Unit

    companion object {
        /**
         * The primitive data objects of a BER-TLV hex string, templates opened, by hex tag, with
         * their values as hex; empty when the string is not TLV.
         */
        @JvmStatic
        fun decodeTlv(tlv: String): Map<String, String> {
            val result = LinkedHashMap<String, String>()
            fun collect(objects: List<TlvDataObject>) {
                for (dataObject in objects) {
                    val nested = dataObject.constructedObjectList()
                    if (nested != null) {
                        collect(nested)
                    } else {
                        result.putIfAbsent(dataObject.tag.toString(), dataObject.value.joinToString("") { "%02X".format(it) })
                    }
                }
            }
            try {
                collect(TlvObjectList.fromStringOrThrow(tlv))
            } catch (e: IllegalArgumentException) {
                result.clear()
            }
            return result
        }
    }
}
