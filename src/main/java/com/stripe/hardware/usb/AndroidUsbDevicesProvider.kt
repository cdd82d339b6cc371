/*
 * Adapts a UsbManager into a UsbDevicesProvider that lists its attached devices.
 */
package com.stripe.hardware.usb

import android.hardware.usb.UsbManager

internal val UsbManager.devicesProvider get() = UsbDevicesProvider { deviceList.values.toList() }
