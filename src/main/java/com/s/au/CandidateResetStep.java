package com.s.au;

import com.braroren.flow.Step;
import com.braroren.flow.StepContext;
import com.s.aw.OutcomeState;
import com.braroren.subflow.SubflowState;

import candidate.AdminOverlayRetry;

import org.jetbrains.annotations.NotNull;

/**
 * Clears candidate state unless the outcome is a restart, then always continues.
 */
public final class CandidateResetStep implements Step {
    @Override
    public final void execute(@NotNull StepContext layer) {
        OutcomeState outcomeState = (OutcomeState) layer.state();
        // The candidate list is kept only when restart is set.
        if (!outcomeState.restart) {
            AdminOverlayRetry candidateList = outcomeState.outcome;
            if (candidateList != null) {
                // The list is cleared in place, so every holder of this object sees it empty, with
                // no selected or pending entry left over.
                candidateList.selected = null;
                candidateList.pending = null;
                candidateList.candidates.clear();
            }
        }

        layer.next();
    }

    @Override
    public final void onSubflowResult(SubflowState subflowState, Object param) {
        Step.Defaults.handleSubflowResult(this, subflowState, (StepContext) param);
    }
}
