/*
 * Shows one UI request in the outcome subflow and then tries to finish.
 */
package com.s.au;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.s.aw.OutcomeState;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class UiRequestOutcomeStep implements Rule {
    @Override
    public final void evaluate(@NotNull StepNode<?> layer) {
        OutcomeState outcomeState = (OutcomeState) layer.data();
        UiRequest outcome = outcomeState.getSecondaryRequest();
        // Falls back to a present-card request unless restart is set and a request is stored.
        layer.showUiRequest(outcomeState.getEnabled() && outcome != null ? outcome : new UiRequest(UiRequest.MessageIdentifier.PRESENT_CARD, UiRequest.Status.READY_TO_READ, null, null, null, null, null, 124, null));
        // The step tries to finish only after the request has been shown.
        layer.tryFinish();
    }

    @Override
    public final void process(Pipeline pipeline, Object param) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) param);
    }
}
