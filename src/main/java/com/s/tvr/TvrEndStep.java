/*
 * Ends a TVR sub-flow by refreshing the session configuration from the ProcessingTlvs data and
 * moving the transaction to END with no message identifier.
 */
package com.s.tvr;

import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.gardatia.records.ProcessingTlvs;
import com.s.ed.TransactionStep;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class TvrEndStep implements Rule {

    public static int cachedTotalMemory;

    public static int callCount;

    // Refreshes the cached total memory once every 6407987 calls
    public static int getCachedTotalMemory() {
        // The counter is read before it is incremented, so the first call (count 0) and every
        // 6407987th call after it re-read Runtime.totalMemory cast to int. All calls in between
        // return the stored value.
        int count = callCount;
        int remainder = count % 6407987;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    @Override
    public final void process(Pipeline pipeline, Object context) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        ((ProcessingTlvs) context.data()).getSessionConfig().update();
        context.moveTo(TransactionStep.END, null);
    }

}
