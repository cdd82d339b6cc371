package com.braroren.outcomeflow;

import com.s.ed.Resolver;
import com.braroren.flow.Step;
import com.braroren.flow.StepContext;
import com.braroren.flow.StepSequence;
import com.s.au.CandidateResetStep;
import com.braroren.outcome.FinalOutcomeStep;
import com.braroren.outcome.OutcomeParametersStep;
import com.s.au.UiRequestOutcomeStep;
import com.braroren.subflow.SubflowState;

import org.jetbrains.annotations.NotNull;

/**
 * Runs the outcome steps as a subflow over state built by OutcomeStateResolver.
 */
public final class OutcomeSubflowStep implements Step {
    private final Resolver<OutcomeState> outcomeResolver;

    private OutcomeSubflowStep(@NotNull Resolver<OutcomeState> outcomeResolver) {
        this.outcomeResolver = outcomeResolver;
    }

    public OutcomeSubflowStep() {
        this(new OutcomeStateResolver());
    }

    @Override
    public final void execute(@NotNull StepContext layer) {
        // Candidate reset runs first, and FinalOutcomeStep stays last after the UI request and
        // outcome parameters are set.
        StepSequence sequence = new StepSequence<>()
                .then(new CandidateResetStep())
                .then(new UiRequestOutcomeStep())
                .then(new OutcomeParametersStep())
                .then(new FinalOutcomeStep());
        layer.runSubflow(this.outcomeResolver, sequence);
    }

    @Override
    public final void onSubflowResult(SubflowState subflowState, Object param) {
        Step.Defaults.handleSubflowResult(this, subflowState, (StepContext) param);
    }
}
