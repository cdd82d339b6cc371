/*
 * Sets a NO_CVM outcome when the CVM state marks an online flow with no CVM, then finishes the
 * step outright; in any other case it only tries to finish. It also keeps a thread id cache that
 * is refreshed only at long intervals of calls.
 */
package com.braroren.cvm;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.braroren.cvmstate.CvmState;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class NoCvmOutcomeStep implements Rule {
    public static int cachedThreadId;
    /**
     * Shared count of sampleThreadId calls that decides when the cached id is read again.
     */
    public static int callCount;

    @Override
    public final void evaluate(@NotNull StepNode layer) {
        CvmState processing = (CvmState) layer.data();
        boolean isOnlineFlow = processing.onlineFlow;
        if (processing.onlineFlow &&
                processing.noCvm) {
            // Only the cardholder verification method is given; every other outcome field is null
            // or zero.
            layer.processingData().outcomeParameters = new OutcomeParameters(null, null,
                    CardholderVerificationMethod.NO_CVM, null, null, null, null,
                    null, null, null, 0L, null, 4091, null);
            layer.finish();
        } else
            layer.tryFinish();
    }

    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object param) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) param);
    }

    // Reads the thread id again only on every 5081956th call.
    public static int sampleThreadId() {
        int count = callCount;
        // Count 0 reads the id; counts 1 through 5081955 return the cached value, and count
        // 5081956 reads it again.
        int remainder = count % 5081956;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = android.os.Process.myTid();
    }
}
