/*
 * Relays hardware callbacks from the reader SDK to a payment-collection listener, so the listener
 * does not need to implement the reader interfaces itself. Each override first passes its
 * arguments unchanged to deviceListenerWrapper. Four connection events do more: external USB
 * connect, disconnect and error, and plain USB disconnect. These also log and report to
 * readerStatusListener. For the disconnect and error events, the reader SDK's reason or error is
 * first converted into the status model by the extension functions at the end of the class.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.bbpos.sdk.AidValue
import com.stripe.bbpos.sdk.CardData
import com.stripe.bbpos.sdk.CheckCardMode
import com.stripe.bbpos.sdk.CheckCardResult
import com.stripe.bbpos.sdk.ContactlessStatusTone
import com.stripe.bbpos.sdk.DeviceInfo
import com.stripe.bbpos.sdk.DisplayText
import com.stripe.bbpos.sdk.Error
import com.stripe.bbpos.sdk.ExternalUsbDisconnectReason
import com.stripe.bbpos.sdk.ExternalUsbError
import com.stripe.bbpos.sdk.LanguageSource
import com.stripe.bbpos.sdk.ManualPanEntryType
import com.stripe.bbpos.sdk.NfcDetectCard
import com.stripe.bbpos.sdk.PinData
import com.stripe.bbpos.sdk.PinEntryResult
import com.stripe.bbpos.sdk.PinEntrySource
import com.stripe.bbpos.sdk.PinPadTouchEvent
import com.stripe.bbpos.sdk.TerminalSettingValue
import com.stripe.bbpos.sdk.TransactionResult
import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener
import com.stripe.core.bbpos.hardware.ReaderStatusListener
import com.stripe.core.bbpos.hardware.api.AmountInputResult
import com.stripe.core.bbpos.hardware.api.BatteryStatus
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.core.bbpos.hardware.api.DeviceResetReason
import com.stripe.core.bbpos.hardware.api.DisconnectReason
import com.stripe.core.bbpos.hardware.api.SessionError
import com.stripe.core.bbpos.hardware.api.SurchargeConsentResult
import com.stripe.core.bbpos.hardware.api.TerminalSettingStatus
import com.stripe.core.hardware.Reader
import com.stripe.hardware.status.DisconnectCause
import com.stripe.hardware.status.ExternalUsbChannelError
import com.stripe.hardware.status.ExternalUsbChannelErrorPhase
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.ExternalUsbChannel

import java.util.UUID

/**
 * Holds no mutable state of its own; its three constructor values are shared by every callback.
 * Every override calls deviceListenerWrapper. Only the four connection events also call
 * readerStatusListener and logger, plus onReturnClearStackTraceResult, which only logs. The class
 * is abstract, so only a concrete subclass can be instantiated.
 */
internal abstract class CommonTerminalSdkDeviceListenerWrapper(
    val deviceListenerWrapper: BbposPaymentCollectionListener,
    val readerStatusListener: ReaderStatusListener,
    val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : TerminalSdkDeviceListenerWrapper, DeviceListenerWrapper {

    /**
     * Battery status is forwarded as is. A low battery does not update the reader status here;
     * only the USB and external USB disconnect and error callbacks do that.
     */
    override fun onBatteryLow(batteryStatus: BatteryStatus) {
        deviceListenerWrapper.onBatteryLow(batteryStatus)
    }

    /**
     * The success flag and reset reason go straight through. A reset that later drops the
     * connection is reported by onUsbDisconnected, not here.
     */
    override fun onDeviceReset(isSuccess: Boolean, reason: DeviceResetReason) {
        deviceListenerWrapper.onDeviceReset(isSuccess, reason)
    }

    override fun onDeviceResetAlert(timeBeforeReset: Int) {
        deviceListenerWrapper.onDeviceResetAlert(timeBeforeReset)
    }

    /**
     * SDK errors reach only the payment listener. By contrast, external USB channel errors also go
     * to readerStatusListener as exceptions.
     */
    override fun onError(error: Error, errorMessage: String) {
        deviceListenerWrapper.onError(error, errorMessage)
    }

    /**
     * The steps run in this order: log, then forward, then report to the status listener. The
     * callback has no parameters and so carries no reader details, so the status listener always
     * receives the fixed UnspecifiedExternalChannelReader object.
     */
    override fun onExternalUsbChannelConnected() {
        logger.i("onExternalUsbChannelConnected")
        deviceListenerWrapper.onExternalUsbChannelConnected()
        readerStatusListener.handleReaderConnect(Reader.ExternalChannelReader.UnspecifiedExternalChannelReader)
    }

    /**
     * The payment listener gets the raw SDK reason, while the status listener gets the converted
     * ExternalUsbChannel.DisconnectReason. If the reason is
     * EXTERNAL_USB_DISCONNECT_REASON_UNKNOWN, the conversion throws IllegalArgumentException. This
     * happens after logging and forwarding, so the payment listener has already seen the event but
     * the status listener never does, and the exception propagates to whoever invoked this
     * callback.
     */
    override fun onExternalUsbChannelDisconnected(externalUsbDisconnectReason: ExternalUsbDisconnectReason) {
        logger.i("onExternalUsbChannelDisconnected", "reason" to externalUsbDisconnectReason)
        deviceListenerWrapper.onExternalUsbChannelDisconnected(externalUsbDisconnectReason)
        readerStatusListener.handleExternalChannelReaderDisconnect(externalUsbDisconnectReason.toExternalUsbChannelDisconnectReason())
    }

    /**
     * errorMessage may be null. It is logged and forwarded as null, but the converted error swaps
     * a null message for a default text. For example, WRITE_DATA_ERROR with a null message becomes
     * DataError(Write, "Write data error").
     */
    override fun onExternalUsbChannelError(externalUsbError: ExternalUsbError, errorMessage: String?) {
        logger.i("onExternalUsbChannelError", "error" to externalUsbError, "message" to errorMessage)
        deviceListenerWrapper.onExternalUsbChannelError(externalUsbError, errorMessage)
        readerStatusListener.handleReaderException(externalUsbError.toExternalUsbChannelError(errorMessage))
    }

    /**
     * This uses an expression body, so it returns whatever the forwarded call returns, unlike the
     * block-bodied overrides around it.
     */
    override fun onHardwareFunctionalTestResult(result: Int, itemIndex: Int, errorMessage: String?) =
        deviceListenerWrapper.onHardwareFunctionalTestResult(result, itemIndex, errorMessage)

    override fun onPowerButtonPressed() {
        deviceListenerWrapper.onPowerButtonPressed()
    }

    override fun onPowerDown() {
        deviceListenerWrapper.onPowerDown()
    }

    override fun onRequestDisplayApplicationLabel(label: String) {
        deviceListenerWrapper.onRequestDisplayApplicationLabel(label)
    }

    /**
     * Both the unmasked digits and the asterisk count are passed untouched. Any masking or
     * formatting is left to the receiving listener.
     */
    override fun onRequestDisplayAsterisk(unmaskedDigits: String, numOfAsterisk: Int) {
        deviceListenerWrapper.onRequestDisplayAsterisk(unmaskedDigits, numOfAsterisk)
    }

    /**
     * The text, its language string and the language source travel together so the receiver gets
     * all three in one call.
     */
    override fun onRequestDisplayText(
        displayText: DisplayText,
        displayTextLanguage: String,
        languageSource: LanguageSource
    ) {
        deviceListenerWrapper.onRequestDisplayText(displayText, displayTextLanguage, languageSource)
    }

    override fun onRequestFinalConfirm(supportApplicationSelection: Boolean) {
        deviceListenerWrapper.onRequestFinalConfirm(supportApplicationSelection)
    }

    override fun onRequestManualPanEntry(manualPanEntry: ManualPanEntryType) {
        deviceListenerWrapper.onRequestManualPanEntry(manualPanEntry)
    }

    /**
     * The TLV string is not parsed or validated here. The same holds for the other TLV callbacks
     * below: batch data, event records and reversal data.
     */
    override fun onRequestOnlineProcess(tlv: String) {
        deviceListenerWrapper.onRequestOnlineProcess(tlv)
    }

    override fun onRequestPinEntry(pinEntrySource: PinEntrySource) {
        deviceListenerWrapper.onRequestPinEntry(pinEntrySource)
    }

    override fun onRequestProduceAudioTone(tone: ContactlessStatusTone) {
        deviceListenerWrapper.onRequestProduceAudioTone(tone)
    }

    override fun onRequestSelectAccountType() {
        deviceListenerWrapper.onRequestSelectAccountType()
    }

    /**
     * The application list is handed over as the same List reference, with no filtering or
     * reordering.
     */
    override fun onRequestSelectApplication(appList: List<String>) {
        deviceListenerWrapper.onRequestSelectApplication(appList)
    }

    /**
     * The touch event and its UUID are forwarded together unchanged.
     */
    override fun onReturnAccessiblePinPadTouchEvent(
        pinPadTouchEvent: PinPadTouchEvent,
        eventId: UUID
    ) {
        deviceListenerWrapper.onReturnAccessiblePinPadTouchEvent(pinPadTouchEvent, eventId)
    }

    /**
     * The amount result and its string map are forwarded without inspecting either.
     */
    override fun onReturnAmount(
        result: AmountInputResult,
        data: Map<String, String>
    ) {
        deviceListenerWrapper.onReturnAmount(result, data)
    }

    override fun onReturnBatchData(tlv: String) {
        deviceListenerWrapper.onReturnBatchData(tlv)
    }

    override fun onReturnCancelCheckCardResult(isSuccess: Boolean) {
        deviceListenerWrapper.onReturnCancelCheckCardResult(isSuccess)
    }

    /**
     * The result type and card data are forwarded as a pair; no card data is logged here.
     */
    override fun onReturnCheckCardResult(
        checkCardResult: CheckCardResult.Type,
        cardData: CardData
    ) {
        deviceListenerWrapper.onReturnCheckCardResult(checkCardResult, cardData)
    }

    /**
     * Unlike the external USB callbacks, this one forwards first and logs afterwards. The logged
     * message embeds the success flag directly in the string rather than passing it as a key-value
     * pair.
     */
    override fun onReturnClearStackTraceResult(isSuccess: Boolean) {
        deviceListenerWrapper.onReturnClearStackTraceResult(isSuccess)
        logger.i("onReturnClearStackTraceResult: $isSuccess")
    }

    /**
     * A null debug log map is allowed and is forwarded as null.
     */
    override fun onReturnDebugLog(debugLog: Map<String, Any>?) {
        deviceListenerWrapper.onReturnDebugLog(debugLog)
    }

    /**
     * The parsed DeviceInfo and the raw reader map are both passed on, so the receiver can use
     * either form.
     */
    override fun onReturnDeviceInfo(
        deviceInfo: DeviceInfo,
        rawReaderData: Map<String, String>,
    ) {
        deviceListenerWrapper.onReturnDeviceInfo(deviceInfo, rawReaderData)
    }

    override fun onReturnDisableInputAmountResult(isSuccess: Boolean) {
        deviceListenerWrapper.onReturnDisableInputAmountResult(isSuccess)
    }

    /**
     * The success flag and result map are forwarded together even when the flag is false.
     */
    override fun onReturnEncryptDataResult(
        isSuccess: Boolean,
        data: Map<String, String>
    ) {
        deviceListenerWrapper.onReturnEncryptDataResult(isSuccess, data)
    }

    override fun onReturnEraseEventRecordResult(success: Boolean) {
        deviceListenerWrapper.onReturnEraseEventRecordResult(success)
    }

    override fun onReturnNfcDetectCardResult(result: NfcDetectCard) {
        deviceListenerWrapper.onReturnNfcDetectCardResult(result)
    }

    override fun onReturnPinEntryResult(
        result: PinEntryResult.Type,
        pinData: PinData
    ) {
        deviceListenerWrapper.onReturnPinEntryResult(result, pinData)
    }

    /**
     * appIndex and aid are nullable and are passed through as null when absent. The AidValue map
     * is forwarded as given.
     */
    override fun onReturnReadAidResult(
        appIndex: String?,
        aid: String?,
        data: Map<String, AidValue>
    ) {
        deviceListenerWrapper.onReturnReadAidResult(appIndex, aid, data)
    }

    override fun onReturnReadEventRecordResult(tlv: String) {
        deviceListenerWrapper.onReturnReadEventRecordResult(tlv)
    }

    /**
     * A failed RSSI read arrives through its own callback carrying a reason string. The successful
     * result comes through onReturnReadRssiResult with an Int.
     */
    override fun onReturnReadRssiFailed(reason: String) {
        deviceListenerWrapper.onReturnReadRssiFailed(reason)
    }

    override fun onReturnReadRssiResult(rssi: Int) {
        deviceListenerWrapper.onReturnReadRssiResult(rssi)
    }

    /**
     * All 25 settings share the type TerminalSettingValue. Because of that, the compiler cannot
     * detect two arguments swapped by position.
     */
    override fun onReturnReadTerminalSettingResult(
        acquirerIdentifier: TerminalSettingValue,
        terminalCountryCode: TerminalSettingValue,
        transactionCurrencyCode: TerminalSettingValue,
        transactionCurrencyExponent: TerminalSettingValue,
        merchantNameAndLocation: TerminalSettingValue,
        merchantIdentifier: TerminalSettingValue,
        terminalIdentification: TerminalSettingValue,
        terminalCapabilities: TerminalSettingValue,
        terminalType: TerminalSettingValue,
        additionalTerminalCapabilities: TerminalSettingValue,
        normalModeTimeout: TerminalSettingValue,
        standbyModeTimeout: TerminalSettingValue,
        bluetoothDiscoveryTimeout: TerminalSettingValue,
        msrPinEntryTimeout: TerminalSettingValue,
        firmwareFallbackEnabled: TerminalSettingValue,
        customBluetoothNamePrefix: TerminalSettingValue,
        customBluetoothSerialSuffix: TerminalSettingValue,
        firmwareForceChipEnabled: TerminalSettingValue,
        iccTransactionBeepEnabled: TerminalSettingValue,
        keypadEventBeepEnabled: TerminalSettingValue,
        spocModeEnabled: TerminalSettingValue,
        domesticDebitAidList: TerminalSettingValue,
        visaDynamicReaderLimit: TerminalSettingValue,
        buzzerSoundEnabled: TerminalSettingValue,
        configHash: TerminalSettingValue,
    ) {
        // Arguments are passed positionally, in exactly the order of this method's parameters.
        // Changing either parameter list means keeping the two orders aligned by hand.
        deviceListenerWrapper.onReturnReadTerminalSettingResult(
            acquirerIdentifier,
            terminalCountryCode,
            transactionCurrencyCode,
            transactionCurrencyExponent,
            merchantNameAndLocation,
            merchantIdentifier,
            terminalIdentification,
            terminalCapabilities,
            terminalType,
            additionalTerminalCapabilities,
            normalModeTimeout,
            standbyModeTimeout,
            bluetoothDiscoveryTimeout,
            msrPinEntryTimeout,
            firmwareFallbackEnabled,
            customBluetoothNamePrefix,
            customBluetoothSerialSuffix,
            firmwareForceChipEnabled,
            iccTransactionBeepEnabled,
            keypadEventBeepEnabled,
            spocModeEnabled,
            domesticDebitAidList,
            visaDynamicReaderLimit,
            buzzerSoundEnabled,
            configHash,
        )
    }

    override fun onReturnReversalData(tlv: String) {
        deviceListenerWrapper.onReturnReversalData(tlv)
    }

    override fun onReturnSetBuzzerVolumeResult(success: Boolean) {
        deviceListenerWrapper.onReturnSetBuzzerVolumeResult(success)
    }

    override fun onReturnSetPinPadButtonsResult(isSuccess: Boolean) {
        deviceListenerWrapper.onReturnSetPinPadButtonsResult(isSuccess)
    }

    override fun onReturnSurchargeConsentResult(result: SurchargeConsentResult) {
        deviceListenerWrapper.onReturnSurchargeConsentResult(result)
    }

    /**
     * Only the transaction result type is forwarded; nothing else about the transaction is sent
     * with it.
     */
    override fun onReturnTransactionResult(result: TransactionResult.Type) {
        deviceListenerWrapper.onReturnTransactionResult(result)
    }

    /**
     * The map of per-entry statuses keyed by string is forwarded without checking any entry.
     */
    override fun onReturnUpdateAidResult(data: Map<String, TerminalSettingStatus>) {
        deviceListenerWrapper.onReturnUpdateAidResult(data)
    }

    override fun onReturnUpdateDisplaySettingsResult(
        isSuccess: Boolean,
        message: String,
    ) {
        deviceListenerWrapper.onReturnUpdateDisplaySettingsResult(isSuccess, message)
    }

    /**
     * This singular form forwards a single TerminalSettingStatus.
     * onReturnUpdateTerminalSettingsResult below forwards a map of them instead.
     */
    override fun onReturnUpdateTerminalSettingResult(status: TerminalSettingStatus) {
        deviceListenerWrapper.onReturnUpdateTerminalSettingResult(status)
    }

    override fun onReturnUpdateTerminalSettingsResult(data: Map<String, TerminalSettingStatus>) {
        deviceListenerWrapper.onReturnUpdateTerminalSettingsResult(data)
    }

    /**
     * A serial connection is only forwarded. Unlike the external USB channel connect, it does not
     * report a connect to readerStatusListener.
     */
    override fun onSerialConnected() {
        deviceListenerWrapper.onSerialConnected()
    }

    override fun onSerialDisconnected() {
        deviceListenerWrapper.onSerialDisconnected()
    }

    /**
     * Session errors reach only the payment listener and do not mark the reader as disconnected.
     */
    override fun onSessionError(sessionError: SessionError, errorMessage: String) {
        deviceListenerWrapper.onSessionError(sessionError, errorMessage)
    }

    override fun onSessionInitialized() {
        deviceListenerWrapper.onSessionInitialized()
    }

    /**
     * A USB connect is only forwarded. The matching onUsbDisconnected, however, also notifies
     * readerStatusListener.
     */
    override fun onUsbConnected() {
        deviceListenerWrapper.onUsbConnected()
    }

    /**
     * The steps run in this order: forward, then log, then report the disconnect. The log line
     * does not include the reason, but the status listener receives it, converted to a
     * DisconnectCause.
     */
    override fun onUsbDisconnected(disconnectReason: DisconnectReason) {
        deviceListenerWrapper.onUsbDisconnected(disconnectReason)
        logger.i("onUsbDisconnected")
        readerStatusListener.handleReaderDisconnect(disconnectReason.toDisconnectCause())
    }

    /**
     * The check card mode is forwarded as given, with no status change.
     */
    override fun onWaitingForCard(checkCardMode: CheckCardMode) {
        deviceListenerWrapper.onWaitingForCard(checkCardMode)
    }

    /**
     * Maps each DisconnectReason to the DisconnectCause of the same name, one to one; for example,
     * WATCHDOG_TIMEOUT becomes WATCHDOG_TIMEOUT. The when is used as an expression with no else
     * branch, so it must cover every value. Adding a new value therefore fails compilation until
     * it is mapped here. As a member extension, it is callable only with an instance of this class
     * in scope.
     */
    fun DisconnectReason.toDisconnectCause(): DisconnectCause {
        return when (this) {
            DisconnectReason.UNKNOWN -> DisconnectCause.UNKNOWN
            DisconnectReason.BLUETOOTH_DISABLED -> DisconnectCause.BLUETOOTH_DISABLED
            DisconnectReason.CONNECTION_TIMEOUT -> DisconnectCause.CONNECTION_TIMEOUT
            DisconnectReason.DISCONNECT_BY_APP -> DisconnectCause.DISCONNECT_BY_APP
            DisconnectReason.FIRMWARE_SELF_TEST -> DisconnectCause.FIRMWARE_SELF_TEST
            DisconnectReason.OTA_UPDATE_COMPLETED -> DisconnectCause.OTA_UPDATE_COMPLETED
            DisconnectReason.POWER_DOWN_BY_APP -> DisconnectCause.POWER_DOWN_BY_APP
            DisconnectReason.POWER_DOWN_BY_FIRMWARE -> DisconnectCause.POWER_DOWN_BY_FIRMWARE
            DisconnectReason.POWER_DOWN_BY_PRESSING_POWER_BUTTON -> DisconnectCause.POWER_DOWN_BY_PRESSING_POWER_BUTTON
            DisconnectReason.POWER_DOWN_DUE_TO_BATTERY_LOW -> DisconnectCause.POWER_DOWN_DUE_TO_BATTERY_LOW
            DisconnectReason.RECOVERY_ATTEMPT_BY_SDK -> DisconnectCause.RECOVERY_ATTEMPT_BY_SDK
            DisconnectReason.RESET_DEVICE_BY_APP -> DisconnectCause.RESET_DEVICE_BY_APP
            DisconnectReason.RESET_DEVICE_BY_FIRMWARE -> DisconnectCause.RESET_DEVICE_BY_FIRMWARE
            DisconnectReason.RESET_DEVICE_BY_POWER_BUTTON -> DisconnectCause.RESET_DEVICE_BY_POWER_BUTTON
            DisconnectReason.USB_NOT_READY_OR_CABLE_DISCONNECTED -> DisconnectCause.USB_NOT_READY_OR_CABLE_DISCONNECTED
            DisconnectReason.WATCHDOG_TIMEOUT -> DisconnectCause.WATCHDOG_TIMEOUT
            DisconnectReason.AUTO_POWER_DOWN_TIMEOUT -> DisconnectCause.AUTO_POWER_DOWN_TIMEOUT
            DisconnectReason.BLUETOOTH_PEER_REMOVED_PAIRING_INFORMATION -> DisconnectCause.BLUETOOTH_PEER_REMOVED_PAIRING_INFORMATION
        }
    }

    /**
     * Maps six of the seven reasons to the ExternalUsbChannel.DisconnectReason of the same name.
     * The unknown reason has no counterpart and throws instead.
     */
    internal fun ExternalUsbDisconnectReason.toExternalUsbChannelDisconnectReason(): ExternalUsbChannel.DisconnectReason {
        return when (this) {
            // The throw is an expression of type Nothing, so this branch still satisfies the
            // when's return type.
            ExternalUsbDisconnectReason.EXTERNAL_USB_DISCONNECT_REASON_UNKNOWN ->
                throw IllegalArgumentException("External USB disconnect reason is unknown. This should never happen.")
            ExternalUsbDisconnectReason.READER_DISCONNECTED -> ExternalUsbChannel.DisconnectReason.READER_DISCONNECTED
            ExternalUsbDisconnectReason.STAND_DISCONNECTED -> ExternalUsbChannel.DisconnectReason.STAND_DISCONNECTED
            ExternalUsbDisconnectReason.REQUESTED -> ExternalUsbChannel.DisconnectReason.REQUESTED
            ExternalUsbDisconnectReason.READER_RESET -> ExternalUsbChannel.DisconnectReason.READER_RESET
            ExternalUsbDisconnectReason.READ_ERROR -> ExternalUsbChannel.DisconnectReason.READ_ERROR
            ExternalUsbDisconnectReason.WRITE_ERROR -> ExternalUsbChannel.DisconnectReason.WRITE_ERROR
        }
    }

    /**
     * Picks the ExternalUsbChannelError subtype for each error, using the given message when it is
     * non-null and otherwise a fixed default. Timeout and data errors also record the phase, one
     * of Read, Write or Disconnect.
     */
    internal fun ExternalUsbError.toExternalUsbChannelError(errorMessage: String?): ExternalUsbChannelError =
        when (this) {
            // The unknown error is still turned into an error object, UnknownError, rather than
            // throwing as the unknown disconnect reason does.
            ExternalUsbError.EXTERNAL_USB_ERROR_UNKNOWN ->
                ExternalUsbChannelError.UnknownError(errorMessage ?: "Unknown error")
            ExternalUsbError.INVALID_PACKET_SIZE ->
                ExternalUsbChannelError.InvalidPacketSize(errorMessage ?: "Invalid packet size")
            ExternalUsbError.INVALID_COMPLETION_BLOCK ->
                ExternalUsbChannelError.InvalidCompletionBlock(errorMessage ?: "Invalid completion block")
            // Both timeouts and data errors become TimeoutError or DataError with a phase. For
            // example, READ_DATA_TIMEOUT with a null message yields TimeoutError(Read, "Read data
            // timeout").
            ExternalUsbError.READ_DATA_TIMEOUT ->
                ExternalUsbChannelError.TimeoutError(ExternalUsbChannelErrorPhase.Read, errorMessage ?: "Read data timeout")
            ExternalUsbError.WRITE_DATA_TIMEOUT ->
                ExternalUsbChannelError.TimeoutError(ExternalUsbChannelErrorPhase.Write, errorMessage ?: "Write data timeout")
            ExternalUsbError.DISCONNECT_TIMEOUT ->
                ExternalUsbChannelError.TimeoutError(ExternalUsbChannelErrorPhase.Disconnect, errorMessage ?: "Read data timeout")
            // A read-side data error maps to DataError with the Read phase. Its write-side
            // counterpart below maps to the Write phase.
            ExternalUsbError.READ_DATA_ERROR ->
                ExternalUsbChannelError.DataError(ExternalUsbChannelErrorPhase.Read, errorMessage ?: "Read data error")
            ExternalUsbError.WRITE_DATA_ERROR ->
                ExternalUsbChannelError.DataError(ExternalUsbChannelErrorPhase.Write, errorMessage ?: "Write data error")
        }
}
