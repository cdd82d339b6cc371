/*
 * Lists reader types that can be recognised on an external USB channel, each with the product and
 * vendor id pair it reports. A match needs the channel's ids to equal the entry's and the caller's
 * device type to equal the entry's own, so entries that share ids are told apart only by that
 * device type.
 */
package com.stripe.stripeterminal.internal.common.usb

import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.ExternalUsbChannel

internal enum class ExternalChannelUsbDeviceFilter(
    private val productId: Int,
    private val vendorId: Int,
    private val deviceType: DeviceType,
) {
    // Chipper 1X shares the vendor and product ID of Chipper 2X
    CHIPPER_1X(
        productId = 0x5750,
        vendorId = 0x2C69,
        deviceType = DeviceType.CHIPPER_1X,
    ),
    CHIPPER_2X(
        productId = 0x5750,
        vendorId = 0x2C69,
        deviceType = DeviceType.CHIPPER_2X,
    ),
    /**
     * WISECUBE, WISEPAD_3 and WISEPAD_3S share one id pair, so the ids alone cannot choose among
     * them.
     */
    WISECUBE(
        productId = 0x0101,
        vendorId = 0x15A2,
        deviceType = DeviceType.WISECUBE,
    ),
    WISEPAD_3(
        productId = 0x0101,
        vendorId = 0x15A2,
        deviceType = DeviceType.WISEPAD_3,
    ),
    WISEPAD_3S(
        productId = 0x0101,
        vendorId = 0x15A2,
        deviceType = DeviceType.WISEPAD_3S,
    );

    fun matches(connection: ExternalUsbChannel, deviceType: DeviceType): Boolean =
        matches(
            productId = connection.productId,
            vendorId = connection.vendorId,
            deviceType = deviceType,
        )

    private fun matches(
        productId: Int,
        vendorId: Int,
        deviceType: DeviceType,
    ): Boolean = (
        productId == this.productId &&
            vendorId == this.vendorId &&
            this.deviceType == deviceType
        )
}
