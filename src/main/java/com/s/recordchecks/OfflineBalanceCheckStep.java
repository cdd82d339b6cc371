/*
 * Checks the offline balance TLV found in the processing records against an expected length of 6.
 * It hands on through tryFinish() when the content is null or the length is exactly 6. It moves to
 * the OUTCOME step when content is present with any other length.
 */
package com.s.recordchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.gardatia.engine.Rule;
import com.gardatia.records.ProcessingTlvs;
import com.s.ed.TransactionStep;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class OfflineBalanceCheckStep implements Rule {
    private final int expectedLength = 6;

    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object Invokable) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) Invokable);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> chain) {
        Tlv tlv = ((ProcessingTlvs) chain.data())
                .findTlv(Billing.OFFLINE_BALANCE_FOR_D_PAS.getTag());
        byte[] content = tlv.getContent();
        boolean isValueMissing = content == null;
        boolean isLengthInvalid = tlv.getLength() != this.expectedLength;
        Billing.OFFLINE_BALANCE_FOR_D_PAS.getTag();
        tlv.getLength();
        // For example, content with length 6 goes on, content with length 4 goes to OUTCOME, and
        // null content goes on at any length.
        if (isValueMissing || !isLengthInvalid) {
            chain.tryFinish();
        } else {
            chain.moveTo(TransactionStep.OUTCOME, null);
        }
    }
}
