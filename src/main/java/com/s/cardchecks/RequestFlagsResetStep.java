/*
 * Clears the pinRequested, cvmRequested and onlineRequested flags on the shared processing data
 * and then hands on through tryFinish(), so later steps see all three unset.
 */
package com.s.cardchecks;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class RequestFlagsResetStep implements Rule {
    @Override
    public final void process(final Pipeline event, final Object Invokable) {
        Rule.Defaults.process(this, event, (StepNode<?>) Invokable);
    }

    @Override
    public final void evaluate(@NotNull final StepNode<?> chain) {
        ProcessingData dataSource = chain.processingData();
        dataSource.pinRequested = false;
        dataSource.cvmRequested = false;
        dataSource.onlineRequested = false;
        // Control passes on whatever values the flags held before.
        chain.tryFinish();
    }
}
