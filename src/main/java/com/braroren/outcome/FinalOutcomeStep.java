package com.braroren.outcome;

import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

/**
 * The last outcome step: the outcome subflow ends here and the flow that ran it goes on.
 */
public final class FinalOutcomeStep implements Rule {
    @Override
    public final void evaluate(@NotNull StepNode<?> layer) {
        layer.finish();
    }

    @Override
    public final void process(Pipeline pipeline, Object param) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) param);
    }
}
