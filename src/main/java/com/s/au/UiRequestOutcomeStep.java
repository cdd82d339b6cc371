package com.s.au;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.braroren.flow.Step;
import com.braroren.flow.StepContext;
import com.s.aw.OutcomeState;
import com.braroren.subflow.SubflowState;

import org.jetbrains.annotations.NotNull;

/**
 * Sets the UI request on the context and always continues. It never fails: without restart or a
 * stored request, a present-card prompt is used.
 */
public final class UiRequestOutcomeStep implements Step {
    @Override
    public final void execute(@NotNull StepContext layer) {
        OutcomeState outcomeState = (OutcomeState) layer.state();
        UiRequest outcome = outcomeState.uiRequest;
        // Falls back to a present-card request unless restart is set and a request is stored.
        layer.setUiRequest(outcomeState.restart && outcome != null ? outcome : new UiRequest(UiRequest.MessageIdentifier.PRESENT_CARD, UiRequest.Status.READY_TO_READ, null, null, null, null, null, 124, null));
        layer.next();
    }

    @Override
    public final void onSubflowResult(SubflowState subflowState, Object param) {
        Step.Defaults.handleSubflowResult(this, subflowState, (StepContext) param);
    }
}
