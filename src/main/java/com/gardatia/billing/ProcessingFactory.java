/*
 * Builds the state for a child processing step by pairing a GPO response, captured once at
 * construction, with a value read from the processing data of the step that asks.
 */
package com.gardatia.billing;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.ed.Resolver;
import com.s.gporesult.GpoResult;
import com.sdk.execution.StepNode;
import com.sdk.gpo.GetProcessingOptionsResponse;

import org.jetbrains.annotations.NotNull;

public final class ProcessingFactory implements Resolver {

    private final GetProcessingOptionsResponse response;

    public ProcessingFactory(@NotNull GetProcessingOptionsResponse response) {
        super();

        this.response = response;
    }

    @Override
    public final Object resolve(@NotNull StepNode context) {
        ProcessingData data = context.processingData();
        // Each call builds a new GpoResult, and only the response is shared between calls.
        return new GpoResult(response, data.m());
    }
}
