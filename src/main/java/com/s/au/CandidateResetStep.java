package com.s.au;

import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.s.aw.OutcomeState;
import com.sdk.execution.StepNode;

import emv.AdminOverlayRetry;

import org.jetbrains.annotations.NotNull;

/**
 * Clears candidate state unless the outcome is a restart, then always continues.
 */
public final class CandidateResetStep implements Rule {
    @Override
    public final void evaluate(@NotNull StepNode<?> layer) {
        OutcomeState outcomeState = (OutcomeState) layer.data();
        // The candidate list is kept only when restart is set.
        if (!outcomeState.getEnabled()) {
            AdminOverlayRetry candidateList = outcomeState.getOutcome();
            if (candidateList != null) {
                // The list is cleared in place, so every holder of this object sees it empty, with
                // no current candidate or iterator left over.
                candidateList.current = null;
                candidateList.iterator = null;
                candidateList.candidates.clear();
            }
        }

        layer.tryFinish();
    }

    @Override
    public final void process(Pipeline pipeline, Object param) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) param);
    }
}
