/*
 * Builds the OutcomeState that the outcome subflow works on from the current processing data. It
 * also keeps a cached runtime maximum memory figure that is refreshed only at long intervals of
 * calls.
 */
package com.braroren.outcomeflow;

import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.s.ed.Resolver;
import com.s.aw.OutcomeState;
import com.sdk.execution.StepNode;

public final class OutcomeStateResolver implements Resolver {
    public static int cachedMaxMemory;
    /**
     * Shared count of sampleMaxMemory calls that decides when the cached value is read again.
     */
    public static int callCount;

    // Reads the runtime value again only on every 7009292nd call.
    public static int sampleMaxMemory() {
        int count = callCount;
        // Count 0 reads the runtime value; the next 7009291 calls return the cache.
        int remainder = count % 7009292;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedMaxMemory;
        }
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public final Object resolve(StepNode layer) {
        OutcomeParameters outcomeParameters;
        OutcomeParameters restartParameters;
        // Passes the candidate list, the outcome and restart UI requests, and the restart flag;
        // with no outcome parameters both UI requests are null.
        return new OutcomeState(layer.processingData().candidateList, (outcomeParameters = layer.processingData().outcomeParameters) != null ? outcomeParameters.getUiRequestOnOutcome() : null, (restartParameters = layer.processingData().outcomeParameters) != null ? restartParameters.getUiRequestOnRestart() : null, layer.processingData().restart);
    }
}
