package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.PosConnectivityEvent.ConnectionMode
import com.stripe.stripeterminal.external.models.ConnectionConfiguration

/** The connection mode connectivity events are logged under. */
internal val ConnectionConfiguration.loggingConnectionMode: ConnectionMode
    get() = when (this) {
        is ConnectionConfiguration.BluetoothConnectionConfiguration -> ConnectionMode.BLUETOOTH
        is ConnectionConfiguration.UsbConnectionConfiguration -> ConnectionMode.USB
        is ConnectionConfiguration.InternetConnectionConfiguration -> ConnectionMode.INTERNET
        is ConnectionConfiguration.TapToPayConnectionConfiguration -> ConnectionMode.TAP_TO_PAY
        is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration -> ConnectionMode.APPS_ON_DEVICES
        is ConnectionConfiguration.EmbeddedConnectionConfiguration -> ConnectionMode.EMBEDDED
        is ConnectionConfiguration.ExternalUsbChannelConfiguration -> ConnectionMode.EXTERNAL_USB_CHANNEL
    }

/** Connections made without a discovery first: the resource repository is chosen when connecting. */
internal val ConnectionConfiguration.requiresProcessingBeforeConnect: Boolean
    get() = this is ConnectionConfiguration.EmbeddedConnectionConfiguration ||
        this is ConnectionConfiguration.ExternalUsbChannelConfiguration

/** Readers the SDK activates with Stripe itself while connecting: tap to pay and the mobile readers. */
internal val ConnectionConfiguration.requiresActivation: Boolean
    get() = this is ConnectionConfiguration.TapToPayConnectionConfiguration ||
        this is ConnectionConfiguration.BluetoothConnectionConfiguration ||
        this is ConnectionConfiguration.UsbConnectionConfiguration

/** Whether an unexpected disconnect starts a reconnect. */
internal val ConnectionConfiguration.supportsAutoReconnect: Boolean
    get() = autoReconnectOnUnexpectedDisconnect
