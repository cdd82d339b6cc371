package com.s.cardchecks;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.chain.ChainContext;
import com.s.chain.ChainStep;
import com.s.events.Event;

import org.jetbrains.annotations.NotNull;

public final class RequestFlagsResetStep implements ChainStep {
    @Override
    public final void onEvent(final Event event, final Object Invokable) {
        ChainStep.DefaultImpls.onEvent(this, event, (ChainContext) Invokable);
    }

    @Override
    public final void execute(@NotNull final ChainContext chain) {
        // Clears the PIN, CVM and online request flags before continuing. This step always calls
        // next() and never fails.
        ProcessingData dataSource = chain.dataSource();
        dataSource.pinRequested = false;
        dataSource.cvmRequested = false;
        dataSource.onlineRequested = false;
        chain.next();
    }
}
