/*
 * The callbacks cover connection changes over Bluetooth, serial, USB and an external USB channel;
 * the card, PIN and online steps of a transaction; results of reads and writes of reader settings,
 * AIDs and records; and device health such as battery, reset and power. All return Unit, so an
 * implementation reports nothing back through them. BbposPaymentCollectionListener extends this
 * interface. The forwarding steps in DeviceListenerRegistryImpl's companion follow the order here
 * of the callbacks that take only a Boolean or nothing, so moving one of those breaks that match.
 */
package com.stripe.core.bbpos.hardware.api

import android.bluetooth.BluetoothDevice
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
import java.util.UUID

/**
 * Hears the reader's events in the SDK's own terms, as the BBPOS listener wrapper hands them on.
 */
interface DeviceListenerWrapper {
    fun onBtReturnScanResults(devices: List<BluetoothDevice>)

    fun onBtConnected(device: BluetoothDevice)

    /**
     * Shares DisconnectReason with onUsbDisconnected, so a reason constant added there can reach
     * both transports.
     */
    fun onBtDisconnected(reason: DisconnectReason)

    fun onReturnReadRssiResult(rssi: Int)

    /**
     * A failed RSSI read arrives here as a reason string, never as a value through
     * onReturnReadRssiResult.
     */
    fun onReturnReadRssiFailed(reason: String)

    fun onSerialConnected()

    fun onSerialDisconnected()

    fun onBatteryLow(batteryStatus: BatteryStatus)

    /**
     * Takes a flag together with a reason, so it is not among the Boolean-only callbacks the
     * registry's steps follow.
     */
    fun onDeviceReset(isSuccess: Boolean, reason: DeviceResetReason)

    fun onDeviceResetAlert(timeBeforeReset: Int)

    /**
     * Unlike the external USB and functional test callbacks, the message here is non-null.
     */
    fun onError(error: Error, errorMessage: String)

    fun onExternalUsbChannelConnected()

    fun onExternalUsbChannelDisconnected(externalUsbDisconnectReason: ExternalUsbDisconnectReason)

    fun onExternalUsbChannelError(externalUsbError: ExternalUsbError, errorMessage: String?)

    fun onHardwareFunctionalTestResult(result: Int, itemIndex: Int, errorMessage: String?)

    fun onPowerButtonPressed()

    fun onPowerDown()

    fun onRequestDisplayApplicationLabel(label: String)

    fun onRequestDisplayAsterisk(unmaskedDigits: String, numOfAsterisk: Int)

    fun onRequestDisplayText(displayText: DisplayText, displayTextLanguage: String, languageSource: LanguageSource)

    fun onRequestFinalConfirm(supportApplicationSelection: Boolean)

    fun onRequestManualPanEntry(manualPanEntry: ManualPanEntryType)

    fun onRequestOnlineProcess(tlv: String)

    fun onRequestPinEntry(pinEntrySource: PinEntrySource)

    fun onRequestProduceAudioTone(tone: ContactlessStatusTone)

    fun onRequestSelectAccountType()

    fun onRequestSelectApplication(appList: List<String>)

    fun onReturnAccessiblePinPadTouchEvent(pinPadTouchEvent: PinPadTouchEvent, eventId: UUID)

    fun onReturnAmount(result: AmountInputResult, data: Map<String, String>)

    fun onReturnBatchData(tlv: String)

    fun onReturnCancelCheckCardResult(isSuccess: Boolean)

    fun onReturnCheckCardResult(checkCardResult: CheckCardResult.Type, cardData: CardData)

    fun onReturnClearStackTraceResult(isSuccess: Boolean)

    /**
     * The log may be null, but BBPOSLogHelper.toLogString takes only a non-null map, so a null log
     * must be handled before formatting.
     */
    fun onReturnDebugLog(debugLog: Map<String, Any>?)

    fun onReturnDeviceInfo(deviceInfo: DeviceInfo, rawReaderData: Map<String, String>)

    fun onReturnDisableInputAmountResult(isSuccess: Boolean)

    fun onReturnEncryptDataResult(isSuccess: Boolean, data: Map<String, String>)

    fun onReturnEraseEventRecordResult(success: Boolean)

    fun onReturnNfcDetectCardResult(result: NfcDetectCard)

    fun onReturnPinEntryResult(result: PinEntryResult.Type, pinData: PinData)

    /**
     * DeviceListenerRegistryImpl.d reaches this from an untyped map that it casts to Map<String,
     * AidValue>. The key and value types are not checked by that cast, so a wrong entry type
     * surfaces only when an entry is read.
     */
    fun onReturnReadAidResult(appIndex: String?, aid: String?, data: Map<String, AidValue>)

    fun onReturnReadEventRecordResult(tlv: String)

    /**
     * All 25 settings share the type TerminalSettingValue, so swapped positional arguments still
     * compile; callers and implementations should match them by name.
     */
    fun onReturnReadTerminalSettingResult(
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
    )

    fun onReturnReversalData(tlv: String)

    fun onReturnSetBuzzerVolumeResult(success: Boolean)

    fun onReturnSetPinPadButtonsResult(isSuccess: Boolean)

    fun onReturnSurchargeConsentResult(result: SurchargeConsentResult)

    fun onReturnTransactionResult(result: TransactionResult.Type)

    fun onReturnUpdateAidResult(data: Map<String, TerminalSettingStatus>)

    fun onReturnUpdateDisplaySettingsResult(isSuccess: Boolean, message: String)

    /**
     * Carries one status, while onReturnUpdateTerminalSettingsResult, whose name differs by one
     * letter, carries a status per setting key.
     */
    fun onReturnUpdateTerminalSettingResult(status: TerminalSettingStatus)

    fun onReturnUpdateTerminalSettingsResult(data: Map<String, TerminalSettingStatus>)

    fun onSessionError(sessionError: SessionError, errorMessage: String)

    fun onSessionInitialized()

    fun onUsbConnected()

    fun onUsbDisconnected(disconnectReason: DisconnectReason)

    fun onWaitingForCard(checkCardMode: CheckCardMode)
}
