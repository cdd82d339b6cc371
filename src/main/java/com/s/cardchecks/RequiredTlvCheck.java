package com.s.cardchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.cardrecord.CardRecordData;
import com.s.chain.ChainContext;
import com.s.chain.ChainStep;
import com.s.events.Event;

import org.jetbrains.annotations.NotNull;

public final class RequiredTlvCheck implements ChainStep {
    @Override
    public final void onEvent(final Event event, final Object Invokable) {
        ChainStep.DefaultImpls.onEvent(this, event, (ChainContext) Invokable);
    }

    @Override
    public final void execute(@NotNull final ChainContext chain) {
        Tlv requiredTlv = ((CardRecordData) chain.currentData()).requiredTlv;
        byte[] content = null;
        // Fails when the TLV is absent or its content is null. An empty content array still
        // passes, because only null is checked.
        if (requiredTlv != null) {
            content = requiredTlv.getContent();
        }
        if (content == null) {
            chain.fail();
        } else {
            chain.next();
        }
    }
}
