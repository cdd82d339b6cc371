/*
 * Reads the success flag of the GPO response held as step data: success calls finish, anything
 * else calls tryFinish. In CommandFlow's chain this check sits before GpoErrorHandler.
 */
package com.s.gpocheck;

import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;
import com.sdk.gpo.GetProcessingOptionsResponse;

import org.jetbrains.annotations.NotNull;

public final class SuccessCheck implements Rule {

    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        // The step data must be a GetProcessingOptionsResponse, or the cast throws.
        if (((GetProcessingOptionsResponse) context.data()).isSuccessful())
            context.finish();
        else
            context.tryFinish();
    }
}
