package com.s.passthrough;

import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

/** Step that only hands the chain on to the next step. */
public final class PassThroughStep implements Rule {

    @Override
    public final void evaluate(@NotNull final StepNode<?> context) {
        context.tryFinish();
    }

    @Override
    public final void process(com.gardatia.pipeline.Pipeline runner, Object context) {
        Rule.Defaults.process(this, runner, (StepNode<?>) context);
    }
}
