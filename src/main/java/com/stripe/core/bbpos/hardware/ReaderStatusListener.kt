package com.stripe.core.bbpos.hardware

import com.stripe.core.hardware.Reader
import com.stripe.hardware.reactive.ReaderInfo
import com.stripe.hardware.status.ConnectFailureCause
import com.stripe.hardware.status.DisconnectCause
import com.stripe.hardware.status.ReaderBatteryStatus
import com.stripe.hardware.status.ReaderException
import com.stripe.hardware.status.RebootCause
import com.stripe.stripeterminal.external.models.ExternalUsbChannel

/**
 * Receives reader events as they happen. Each handler covers one kind of event.
 */
interface ReaderStatusListener {
    fun handleDeviceInfo(info: ReaderInfo)

    fun handleDeviceBusy()

    fun handleReaderDiscovery(readers: Set<Reader>)

    fun handleReaderConnect(reader: Reader)

    /**
     * Defaults to UNKNOWN so callers without a specific cause can omit it.
     */
    fun handleReaderDisconnect(cause: DisconnectCause = DisconnectCause.UNKNOWN)

    fun handleReaderConnectFailure(cause: ConnectFailureCause = ConnectFailureCause.UNKNOWN)

    /**
     * Takes the external channel's own reason type, unlike handleReaderDisconnect's
     * DisconnectCause.
     */
    fun handleExternalChannelReaderDisconnect(reason: ExternalUsbChannel.DisconnectReason)

    fun handleSessionInitialized()

    fun handleReaderException(e: ReaderException)

    fun handleSessionException(e: ReaderException)

    /**
     * @param rssi Signal strength reported by the reader.
     */
    fun handleRssi(rssi: Int)

    /**
     * Pairs with handleRssi: one reports a reading, the other a failure reason.
     */
    fun handleRssiFailed(reason: String)

    /**
     * Pass in the battery information for the reader.
     */

    fun handleLowBattery(batteryStatus: ReaderBatteryStatus)

    /**
     * Pass in the result of a reader reboot attempt.
     */

    fun handleReaderRebootAttempt(success: Boolean, cause: RebootCause)

    /**
     * Pass in the event record that was sent by the reader.
     */

    fun handleEventRecord(tlv: String)

    /**
     * Pass true if erasing the event records was successful.
     */

    fun handleEraseEventRecord(success: Boolean)

    /**
     * Pass in the result of setting the buzzer volume.
     */
    fun handleSetBuzzerVolume(success: Boolean)
}
