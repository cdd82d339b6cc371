/*
 * A single rule that calls e on the processing data and then calls tryFinish.
 */
package com.s.init;

import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class InitStep implements Rule {

    @Override
    public final void process(Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        // This call runs before tryFinish, so its effect is in place by the time the step tries to
        // end.
        context.processingData().e();
        context.tryFinish();
    }
}
