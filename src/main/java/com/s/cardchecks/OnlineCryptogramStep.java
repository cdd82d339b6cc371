package com.s.cardchecks;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.cardrecord.CardRecordData;
import com.s.chain.ChainContext;
import com.s.chain.ChainStep;
import com.s.events.Event;

import org.jetbrains.annotations.NotNull;

public final class OnlineCryptogramStep implements ChainStep {
    @Override
    public final void onEvent(final Event event, final Object Invokable) {
        ChainStep.DefaultImpls.onEvent(this, event, (ChainContext) Invokable);
    }

    @Override
    public final void execute(@NotNull final ChainContext chain) {
        CardRecordData data = (CardRecordData) chain.currentData();
        // The flag is only ever set here, never cleared, so a true value from earlier survives.
        // The step continues in either case.
        if (data.cryptogramRequired) {
            ProcessingData dataSource = chain.dataSource();
            dataSource.qualifiers().setOnlineCryptogramRequired(true);
            chain.dataSource().qualifiers();
        }
        chain.next();
    }
}
