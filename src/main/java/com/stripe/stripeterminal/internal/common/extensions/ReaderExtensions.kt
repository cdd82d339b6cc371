/*
 * Maps a reader's connection object to the transport type reported for it: every USB form shares
 * one value, and tap to pay is inferred from the device type.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.rest.ConnectionType
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.ExternalUsbChannel
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderConnection

/** How the reader is attached to this device, or null when that isn't known. */
internal val Reader.connectionType: ConnectionType?
    get() = when (connection) {
        is ReaderConnection.Bluetooth -> ConnectionType.BLUETOOTH
        is ReaderConnection.Usb, is ReaderConnection.UsbParent, is ExternalUsbChannel -> ConnectionType.USB
        // A reader with no connection object counts as tap to pay only when its device type says
        // so; any other such reader yields null.
        null -> if (deviceType == DeviceType.TAP_TO_PAY_DEVICE) ConnectionType.TAP_TO_PAY else null
    }
