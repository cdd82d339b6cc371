package com.gardatia.authentication

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.gardatia.checks.FinalCheckStep
import com.gardatia.checks.InitialCheckStep
import com.gardatia.flow.FlowBuilder
import com.gardatia.flow.FlowContext
import com.gardatia.flow.FlowStep
import com.s.cj.ProcessingFlow
import com.gardatia.session.SessionContext
import com.gardatia.stages.PreparationStep
import com.gardatia.verification.VerificationStep

class SignedDataStep : FlowStep {
    /**
     * Without signed dynamic application data the flow finishes directly; otherwise these five
     * steps run in this order in a nested chain.
     */
    override fun execute(context: FlowContext<*>) {
        val tlv = context.dataSource().d(Billing.SIGNED_DYNAMIC_APPLICATION_DATA.Billing())

        tlv?.content

        tlv?.let {

            val chain = FlowBuilder<FlowContext<*>>()
                .add(InitialCheckStep())
                .add(PreparationStep())
                .add(VerificationStep())
                .add(ProcessingFlow())
                .add(FinalCheckStep())
                .onComplete { it.finish() }
                .build()

            // The nested chain starts from a fresh SessionContext, not from the outer payload.
            context.runNested(SessionContext(), chain)

        } ?: context.finish()
    }
}
