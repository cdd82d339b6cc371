package com.stripe.core.bbpos.hardware

import com.stripe.bbpos.sdk.AidValue
import com.stripe.bbpos.sdk.DisplayText
import com.stripe.bbpos.sdk.LanguageSource
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper

/**
 * The device listener registry. The companion holds its per-listener forwarding steps: each hands
 * one device callback, with its arguments, to one registered [DeviceListenerWrapper].
 *
 * The steps that take a result flag, and those that take nothing, can't be told apart by their
 * arguments; they are matched to the flag and no-argument callbacks in the order the wrapper
 * declares them.
 */
class DeviceListenerRegistryImpl : DeviceListenerRegistry {
    companion object {
        fun Y(flag: Boolean, listener: DeviceListenerWrapper) = listener.onRequestFinalConfirm(flag)

        fun V(flag: Boolean, listener: DeviceListenerWrapper) = listener.onReturnCancelCheckCardResult(flag)

        fun y(flag: Boolean, listener: DeviceListenerWrapper) = listener.onReturnClearStackTraceResult(flag)

        fun A(flag: Boolean, listener: DeviceListenerWrapper) = listener.onReturnDisableInputAmountResult(flag)

        fun D(flag: Boolean, listener: DeviceListenerWrapper) = listener.onReturnEraseEventRecordResult(flag)

        fun m(flag: Boolean, listener: DeviceListenerWrapper) = listener.onReturnSetBuzzerVolumeResult(flag)

        fun b(flag: Boolean, listener: DeviceListenerWrapper) = listener.onReturnSetPinPadButtonsResult(flag)

        fun w(listener: DeviceListenerWrapper) = listener.onSerialConnected()

        fun f(listener: DeviceListenerWrapper) = listener.onSerialDisconnected()

        fun a(listener: DeviceListenerWrapper) = listener.onExternalUsbChannelConnected()

        fun S(listener: DeviceListenerWrapper) = listener.onPowerButtonPressed()

        fun W(listener: DeviceListenerWrapper) = listener.onPowerDown()

        fun P(listener: DeviceListenerWrapper) = listener.onRequestSelectAccountType()

        fun H(listener: DeviceListenerWrapper) = listener.onSessionInitialized()

        fun C(listener: DeviceListenerWrapper) = listener.onUsbConnected()

        fun l(isSuccess: Boolean, message: String, listener: DeviceListenerWrapper) =
            listener.onReturnUpdateDisplaySettingsResult(isSuccess, message)

        fun a0(displayText: DisplayText, displayTextLanguage: String, languageSource: LanguageSource, listener: DeviceListenerWrapper) =
            listener.onRequestDisplayText(displayText, displayTextLanguage, languageSource)

        @Suppress("UNCHECKED_CAST")
        fun d(appIndex: String?, aid: String?, data: Map<*, *>, listener: DeviceListenerWrapper) =
            listener.onReturnReadAidResult(appIndex, aid, data as Map<String, AidValue>)
    }
}
