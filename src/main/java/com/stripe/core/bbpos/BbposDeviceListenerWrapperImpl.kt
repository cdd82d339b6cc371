/*
 * Shared base for the BBPOS device listener, keeping the listener, device info cache and logger
 * for subclasses. It also holds the conversions from controller results to listener types. A
 * disconnect reason is mapped by constant name. A terminal setting status is mapped one-to-one
 * onto AidValue.Status. An untyped AID value is turned into an AidValue tree, recursing through
 * nested maps.
 */
package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.bbpos.sdk.AidValue
import com.stripe.bbpos.sdk.AidValueMap
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.core.bbpos.hardware.api.DisconnectReason
import com.stripe.core.bbpos.mappers.DeviceInfoCache
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/**
 * Forwards the BBPOS device callbacks to a [DeviceListenerWrapper]. The platform subclass handles
 * the Bluetooth, serial and barcode callbacks.
 */
internal abstract class BbposDeviceListenerWrapperImpl(
    protected val listener: DeviceListenerWrapper,
    protected val deviceInfoCache: DeviceInfoCache,
    protected val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : BBDeviceController.BBDeviceControllerListener

/**
 * The listener's form of a disconnect reason: the constant of the same name.
 */
internal fun BBDeviceController.DisconnectReason.toDisconnectReasonProto(): DisconnectReason =
    DisconnectReason.valueOf(name)

/**
 * An exhaustive when, so a status constant without a branch here stops the build instead of
 * falling through to UNKNOWN.
 */
private fun BBDeviceController.TerminalSettingStatus.toAidStatus(): AidValue.Status {
    return when (this) {
        BBDeviceController.TerminalSettingStatus.SUCCESS -> AidValue.Status.SUCCESS
        BBDeviceController.TerminalSettingStatus.TLV_INCORRECT -> AidValue.Status.TLV_INCORRECT
        BBDeviceController.TerminalSettingStatus.TAG_NOT_FOUND -> AidValue.Status.TAG_NOT_FOUND
        BBDeviceController.TerminalSettingStatus.LENGTH_INCORRECT -> AidValue.Status.LENGTH_INCORRECT
        BBDeviceController.TerminalSettingStatus.BOOTLOADER_NOT_SUPPORT -> AidValue.Status.BOOTLOADER_NOT_SUPPORT
        BBDeviceController.TerminalSettingStatus.TAG_NOT_ALLOWED_TO_ACCESS -> AidValue.Status.TAG_NOT_ALLOWED_TO_ACCESS
        BBDeviceController.TerminalSettingStatus.TAG_NOT_WRITTEN_CORRECTLY -> AidValue.Status.TAG_NOT_WRITTEN_CORRECTLY
        BBDeviceController.TerminalSettingStatus.INVALID_VALUE -> AidValue.Status.INVALID_VALUE
        BBDeviceController.TerminalSettingStatus.USER_DEFINED_DATA_NOT_ENALBLED -> AidValue.Status.USER_DEFINED_DATA_NOT_ENALBLED
        BBDeviceController.TerminalSettingStatus.TAG_NOT_UPDATED -> AidValue.Status.TAG_NOT_UPDATED
        BBDeviceController.TerminalSettingStatus.UNKNOWN -> AidValue.Status.UNKNOWN
    }
}

/**
 * The value is typed as Any and can be a TerminalSettingStatus or a Map; anything else is kept as a string.
 */
private fun Any.toAidValue(): AidValue {
    // A bare status becomes an AidValue with only its status set.
    return if (this is BBDeviceController.TerminalSettingStatus) {
        AidValue(
            status = this.toAidStatus()
        )
    } else if (this is Map<*, *>) {
        // Maps are converted recursively, with keys turned into strings. A null value becomes an
        // empty AidValue(), and keys with the same string form keep only the last entry. For
        // example, {"9F1A": SUCCESS} becomes a masterTags map from "9F1A" to an AidValue with
        // status SUCCESS.
        val map = this.entries.associate {
            val key = it.key.toString()
            val value = it.value?.toAidValue() ?: AidValue()
            return@associate key to value
        }

        AidValue(
            map_value = AidValueMap(masterTags = map)
        )
    } else {
        // Any other value, such as a hex string, is stored through toString in the hexadecimal
        // field.
        AidValue(
            hexadecimal = this.toString()
        )
    }
}
