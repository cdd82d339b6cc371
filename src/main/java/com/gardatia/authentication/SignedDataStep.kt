package com.gardatia.authentication

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.gardatia.engine.RuleChain
import com.gardatia.offlineauth.CaPublicKeyStep
import com.gardatia.offlineauth.KeyVerificationStep
import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext
import com.s.cj.ProcessingFlow
import com.s.ck.OdaDataResolver
import com.gardatia.stages.PreparationStep
import com.gardatia.verification.VerificationStep

class SignedDataStep : Step {
    /**
     * Without signed dynamic application data the step hands on directly; otherwise these five
     * steps run in this order in a nested chain.
     */
    override fun execute(context: StepContext) {
        val tlv = context.processingData().d(Billing.SIGNED_DYNAMIC_APPLICATION_DATA.Billing())

        tlv?.content

        tlv?.let {

            val chain = RuleChain()
                .add(CaPublicKeyStep())
                .add(PreparationStep())
                .add(VerificationStep())
                .add(ProcessingFlow())
                .add(KeyVerificationStep())

            // The nested chain starts from the card's ODA data and the CA public key, not from the outer data.
            context.child(OdaDataResolver(), chain)

        } ?: context.tryFinish()
    }
}
