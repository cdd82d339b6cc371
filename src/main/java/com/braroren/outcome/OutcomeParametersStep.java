package com.braroren.outcome;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.s.aw.OutcomeState;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the outcome's own UI request (UI Request on Outcome), when the outcome parameters hold one,
 * and hands on.
 */
public final class OutcomeParametersStep implements Rule {
    @Override
    public final void evaluate(@NotNull StepNode<?> layer) {
        UiRequest request = ((OutcomeState) layer.data()).getPrimaryRequest();
        if (request != null) {
            layer.showUiRequest(request);
        }
        layer.tryFinish();
    }

    @Override
    public final void process(Pipeline pipeline, Object param) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) param);
    }
}
