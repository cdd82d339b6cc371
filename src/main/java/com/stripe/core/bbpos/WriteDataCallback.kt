package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.SCPExternalUsbChannelInterface
import com.stripe.stripeterminal.external.models.ExternalUsbChannel

/** Hands the outcome of a channel write on to the reader SDK's completion callback. */
internal class WriteDataCallback(
    private val onErrorCallback: SCPExternalUsbChannelInterface.ErrorCompletionInterface,
) : ExternalUsbChannel.WriteCallback {
    override fun onSuccess() = onErrorCallback.onComplete(null)

    override fun onFailure(e: Exception) = onErrorCallback.onComplete(e)
}
