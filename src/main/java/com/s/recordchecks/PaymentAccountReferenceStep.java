/*
 * Looks up the payment account reference TLV in the processing records and reads its content and
 * length. It then hands on through tryFinish() in every case; no value read here changes the flow.
 */
package com.s.recordchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.gardatia.engine.Rule;
import com.gardatia.records.ProcessingTlvs;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class PaymentAccountReferenceStep implements Rule {
    private final int expectedLength = 29;

    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object Invokable) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) Invokable);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> chain) {
        // If findTlv returns null, getContent() throws a NullPointerException before tryFinish()
        // is reached.
        Tlv pac = ((ProcessingTlvs) chain.data())
                .findTlv(Billing.PAYMENT_ACCOUNT_REFERENCE.getTag());
        byte[] content = pac.getContent();
        pac.getLength();
        Billing.PAYMENT_ACCOUNT_REFERENCE.getTag();
        pac.getLength();
        chain.tryFinish();
    }
}
