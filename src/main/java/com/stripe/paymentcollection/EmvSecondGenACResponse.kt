package com.stripe.paymentcollection

import com.stripe.hardware.emv.TransactionResult

data class EmvSecondGenACResponse(
    /**
     * The result returned by the hardware
     */
    val hardwareResult: TransactionResult.Result,

    /**
     * A TLV encoded representation of the tags returned by the card.
     *
     * This should include (at a minimum) the following tags:
     * - 9F27 (CryptogramInformationData)
     * - 9F26 (ApplicationCryptogram)
     */
    @Redact val tlv: String,
) : SecondGenACResponse()
