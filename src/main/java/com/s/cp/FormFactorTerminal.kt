package com.s.cp

import com.talrolio.mpos.sdk.cardreader.config.FormFactorIdentifier
import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext

class FormFactorTerminal : Step {

    override fun execute(context: StepContext) {
        var formFactorTlv =
            context.processingData().j?.content?.fciProprietaryTemplate?.issuerDataSelect?.issuerDataTlv

        if (formFactorTlv == null || formFactorTlv.tag != Billing.FORM_FACTOR_IDENTIFIER.Billing() ||
            formFactorTlv.content == null
        ) {
            if (formFactorTlv?.tag != Billing.FORM_FACTOR_IDENTIFIER.Billing()) formFactorTlv = Tlv(Billing.FORM_FACTOR_IDENTIFIER.Billing())
            formFactorTlv?.content = byteArrayOf(
                0b0.toByte(),
                0b0.toByte(),
                0b0.toByte(),
                0b0.toByte(),
                0b0.toByte(),
                0b0.toByte(),
                0b0.toByte(),
                0b0.toByte()
            )

            val formFactorIdentifier = FormFactorIdentifier(formFactorTlv?.content)
            /** First byte **/
            formFactorIdentifier.isFirstByteBit8 = true
            formFactorIdentifier.isFirstByteBit7 = false
            formFactorIdentifier.isFirstByteBit6 = true
            formFactorIdentifier.isFirstByteBit5 = true
            formFactorTlv?.content = formFactorIdentifier.toByteArray()

            if (context.processingData().d("") == null) {
                val tvrTlv = Tlv("")
            }
        }
        formFactorTlv?.content

        formFactorTlv?.content

        val formFactor = FormFactorIdentifier(formFactorTlv!!.content)
        /** Last byte **/
        formFactor.isLastByteBit1 = false
        formFactor.isLastByteBit2 = false
        formFactor.isLastByteBit3 = false
        formFactor.isLastByteBit4 = true

        formFactor.toString()

        formFactor.toHexString()

        formFactorTlv.content = formFactor.toByteArray()
        if (context.processingData().d("") == null) {
            val tvrTlv = Tlv("")
        }
        context.tryFinish()
    }
}
