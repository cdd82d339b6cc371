/*
 * Recognises supported USB readers by product id, vendor id and product name, for either a raw
 * Android UsbDevice or a ReaderConnection.UsbParent. Both public matches overloads feed one
 * private check, passing the name as a lambda so it is read only after the ids match. The name
 * must start with one of the entry's device type serial prefixes, and only WISECUBE also accepts a
 * device that reports no name.
 */
package com.stripe.stripeterminal.internal.common.usb

import android.hardware.usb.UsbDevice
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.ReaderConnection

internal enum class UsbDeviceFilter(
    private val productId: Int,
    private val vendorId: Int,
    private val deviceType: DeviceType
) {
    CHIPPER_2X(
        productId = 22352,
        vendorId = 11369,
        deviceType = DeviceType.CHIPPER_2X
    ),
    STRIPE_M2(
        productId = 257,
        vendorId = 5538,
        deviceType = DeviceType.STRIPE_M2
    ),
    WISECUBE(
        productId = 257,
        vendorId = 5538,
        deviceType = DeviceType.WISECUBE
    ),
    WISEPAD_3(
        productId = 257,
        vendorId = 5538,
        deviceType = DeviceType.WISEPAD_3
    ),
    WISEPAD_3S(
        productId = 257,
        vendorId = 5538,
        deviceType = DeviceType.WISEPAD_3S
    ),
    STRIPE_U200(
        productId = 257,
        vendorId = 5538,
        deviceType = DeviceType.STRIPE_U200
    );

    fun matches(connection: ReaderConnection.UsbParent): Boolean =
        matches(
            productId = connection.productId,
            vendorId = connection.vendorId
        ) { connection.productName }

    fun matches(usbDevice: UsbDevice): Boolean =
        matches(
            productId = usbDevice.productId,
            vendorId = usbDevice.vendorId
        ) { usbDevice.productName }

    private fun matches(
        productId: Int,
        vendorId: Int,
        getProductName: () -> String?
    ): Boolean {
        return if (productId == this.productId && vendorId == this.vendorId) {
            val productName = getProductName()
            // A device with ids 257 and 5538 and a null name can still match WISECUBE, while
            // STRIPE_M2, WISEPAD_3, WISEPAD_3S and STRIPE_U200 depend on the prefix test alone.
            val allowMissingProductName = this == WISECUBE && productName == null
            val matchesPrefix =
                deviceType.serialPrefixes.any { (productName ?: "").startsWith(it) }

            matchesPrefix || allowMissingProductName
        } else {
            false
        }
    }
}
