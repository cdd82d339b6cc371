package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.SCPExternalUsbChannelInterface
import com.stripe.stripeterminal.external.models.ExternalUsbChannel

/** Hands the outcome of a channel read on to the reader SDK's completion callback. */
internal class ReadDataCallback(
    private val onCompleteCallback: SCPExternalUsbChannelInterface.DataCompletionInterface,
) : ExternalUsbChannel.ReadCallback {
    override fun onSuccess(data: ByteArray) = onCompleteCallback.onComplete(data, null)

    override fun onFailure(e: Exception) = onCompleteCallback.onComplete(null, e)
}
