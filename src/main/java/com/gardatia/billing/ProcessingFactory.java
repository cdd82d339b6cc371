package com.gardatia.billing;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.flow.FlowContext;
import com.s.ed.Resolver;
import com.s.gpo.GpoResponse;

import org.jetbrains.annotations.NotNull;

public final class ProcessingFactory implements Resolver {

    private final GpoResponse response;

    public ProcessingFactory(@NotNull GpoResponse response) {
        super();

        this.response = response;
    }

    @Override
    public final Object resolve(FlowContext context) {
        ProcessingData data = context.getProcessingData();
        // The response is fixed at construction, but m() is read each time resolve runs, not when
        // the factory is built.
        return new GpoResult(response, data.m());
    }
}
