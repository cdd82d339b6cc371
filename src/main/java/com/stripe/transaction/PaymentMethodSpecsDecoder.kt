package com.stripe.transaction

import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpecs
import java.io.IOException

object PaymentMethodSpecsDecoder {
    /**
     * Decode internal proto wire format [protoBytes] into a [PaymentMethodSpecs] instance.
     */
    @Throws(IOException::class)
    fun decode(protoBytes: ByteArray): PaymentMethodSpecs {
        // Throws IOException when the bytes are not a valid PaymentMethodSpecs encoding.
        return PaymentMethodSpecs.ADAPTER.decode(protoBytes)
    }
}
