package com.s.cardchecks;

import com.s.cardrecord.CardRecordData;
import com.s.chain.ChainContext;
import com.s.chain.ChainStep;
import com.s.events.Event;

import org.jetbrains.annotations.NotNull;

public final class RequiredDataCheck implements ChainStep {
    @Override
    public final void onEvent(final Event event, final Object Invokable) {
        ChainStep.DefaultImpls.onEvent(this, event, (ChainContext) Invokable);
    }

    @Override
    public final void execute(@NotNull final ChainContext chain) {
        CardRecordData data = (CardRecordData) chain.currentData();
        // Only null fails. Any non-null requiredData passes, whatever its contents.
        if (data.requiredData == null) {
            chain.fail();
        } else {
            chain.next();
        }
    }
}
