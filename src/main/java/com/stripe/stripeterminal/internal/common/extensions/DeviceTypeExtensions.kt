package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.stripeterminal.external.models.DeviceType

/**
 * What the SDK knows about each kind of reader.
 */
object DeviceTypeExtensions {
    /** The Bluetooth and USB readers the SDK drives itself (mobile point of sale). */
    private val MPOS_DEVICES = setOf(
        DeviceType.CHIPPER_1X,
        DeviceType.CHIPPER_2X,
        DeviceType.STRIPE_M2,
        DeviceType.WISECUBE,
        DeviceType.WISEPAD_3,
        DeviceType.WISEPAD_3S,
    )

    val DeviceType.isMposDevice: Boolean
        get() = this in MPOS_DEVICES

    /** The readers that can add a surcharge and show the notice for it. */
    private val SURCHARGE_DEVICES = setOf(
        DeviceType.TAP_TO_PAY_DEVICE,
        DeviceType.STRIPE_M2,
        DeviceType.WISEPAD_3,
        DeviceType.WISEPAD_3S,
    )

    @JvmName("isMposDeviceOf")
    fun DeviceType.isMposDevice(): Boolean = isMposDevice

    /** None of the [DeviceType]s the SDK knows takes mail or telephone orders. */
    fun DeviceType.supportsMoto(): Boolean = supportsVerifoneMoto()

    /** MO/TO on Verifone readers; none of the [DeviceType]s the SDK knows is one. */
    fun DeviceType.supportsVerifoneMoto(): Boolean = false

    @JvmName("isMposDeviceType")
    fun isMposDevice(deviceType: DeviceType): Boolean = deviceType.isMposDevice

    fun supportsSurcharging(deviceType: DeviceType): Boolean = deviceType in SURCHARGE_DEVICES

    /** Asking the cardholder's consent needs a screen the reader drives: the mobile readers that surcharge. */
    fun supportsSurchargeConsent(deviceType: DeviceType): Boolean =
        deviceType.isMposDevice && supportsSurcharging(deviceType)

    /** Shopify's own hardware; none of the [DeviceType]s the SDK knows is one. */
    val DeviceType.isShopifyDevice: Boolean
        get() = false
}
