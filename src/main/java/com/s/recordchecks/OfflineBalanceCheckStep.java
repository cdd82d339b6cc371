package com.s.recordchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.chain.ChainContext;
import com.s.chain.ChainStep;
import com.s.ed.TransactionStep;
import com.s.chain.Transitions;
import com.s.events.Event;
import com.s.tlvdata.TlvRecordData;

import org.jetbrains.annotations.NotNull;

public final class OfflineBalanceCheckStep implements ChainStep {
    private final int expectedLength = 6;

    @Override
    public final void onEvent(Event event, Object Invokable) {
        ChainStep.DefaultImpls.onEvent(this, event, (ChainContext) Invokable);
    }

    @Override
    public final void execute(@NotNull ChainContext chain) {
        Tlv tlv = ((TlvRecordData) chain.currentData())
                .findTlv(Billing.OFFLINE_BALANCE_FOR_D_PAS.getTag());
        byte[] content = tlv.getContent();
        boolean isValueMissing = content == null;
        boolean isLengthInvalid = tlv.getLength() != this.expectedLength;
        Billing.OFFLINE_BALANCE_FOR_D_PAS.getTag();
        tlv.getLength();
        // The step continues when the content is null or the length equals 6. It moves to OUTCOME
        // only when content is present and the length differs from 6. For example, length 6
        // continues, while length 5 with content goes to OUTCOME.
        if (isValueMissing || !isLengthInvalid) {
            chain.next();
        } else {
            Transitions.Defaults.moveTo(chain, TransactionStep.OUTCOME, null,
                    false, 6);
        }
    }
}
