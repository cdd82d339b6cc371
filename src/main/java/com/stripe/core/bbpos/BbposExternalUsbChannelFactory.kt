package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.SCPExternalUsbChannelInterface
import com.stripe.stripeterminal.external.models.ExternalUsbChannel

/** Makes the reader SDK's channel object for an app-provided [ExternalUsbChannel]. */
interface BbposExternalUsbChannelFactory {
    fun create(externalUsbChannel: ExternalUsbChannel): SCPExternalUsbChannelInterface
}
