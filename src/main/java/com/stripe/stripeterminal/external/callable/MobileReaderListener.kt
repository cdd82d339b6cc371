package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.BatteryStatus
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * A [MobileReaderListener] receives callbacks for a given mobile Reader device, such as:
 * Request for card input; Reader display messages; Battery updates; Updating reader software;
 * Reader reconnection and Disconnection.
 */
public interface MobileReaderListener : ReaderListenable, ReaderReconnectionListener, ReaderDisconnectListener {
    /**
     * Called when a reader software update is available.
     *
     * @param[update] Contains information about an available software update for the
     * connected card reader.
     */
    public fun onReportAvailableUpdate(update: ReaderSoftwareUpdate)

    /**
     * Receive a progress indicator from installing a reader update.
     *
     * @param[progress] The fraction of the update that has completed.
     */
    public fun onReportReaderSoftwareUpdateProgress(progress: Float)

    /**
     * Called when the reader reports a low battery warning.
     *
     * @see [onBatteryLevelUpdate]
     */
    public fun onReportLowBatteryWarning()

    /**
     * Called when a battery-level update is reported.
     *
     * @param[batteryLevel] The battery level of a Reader.
     * @param[batteryStatus] The status of the battery for a discrete representation of
     * the battery level.
     * @param[isCharging] Whether or not the device is currently charging.
     *
     * @see [onReportLowBatteryWarning]
     */
    public fun onBatteryLevelUpdate(
        batteryLevel: Float,
        batteryStatus: BatteryStatus,
        isCharging: Boolean,
    )

    /**
     * Called when a card reader requests input from a customer, with [ReaderInputOptions]
     * showing which inputs are currently available.
     *
     * @param[options] The [ReaderInputOptions] detailing the reader's available inputs for
     * customers.
     */
    public fun onRequestReaderInput(options: ReaderInputOptions)

    /**
     * Called when a card reader requests to display a message, with a [ReaderDisplayMessage]
     * value.
     *
     * @param[message] The [ReaderDisplayMessage] detailing the reader's requested message type.
     */
    public fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage)

    /**
     * Called before an update is installed. The [cancelable] parameter is non-null if the
     * update can be cancelled; to cancel it, call [Cancelable.cancel].
     *
     * @param[update] The reader software update about to be installed.
     * @param[cancelable] A cancelable interface to cancel the update, if in a cancellable state.
     */
    public fun onStartInstallingUpdate(
        update: ReaderSoftwareUpdate,
        cancelable: Cancelable?,
    )

    /**
     * Called after installing an update has finished, whether it succeeded or failed.
     *
     * @param[update] The reader software update that was installed.
     * @param[e] The error encountered during update installation.
     */
    public fun onFinishInstallingUpdate(
        update: ReaderSoftwareUpdate?,
        e: TerminalException?,
    )
}
