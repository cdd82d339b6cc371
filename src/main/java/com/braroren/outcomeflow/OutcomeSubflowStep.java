/*
 * Starts a child flow over an OutcomeState made by the resolver, with candidate reset, UI request,
 * outcome parameters and final outcome rules added in that order.
 */
package com.braroren.outcomeflow;

import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.s.aw.OutcomeState;
import com.s.ed.Resolver;
import com.s.au.CandidateResetStep;
import com.braroren.outcome.FinalOutcomeStep;
import com.braroren.outcome.OutcomeParametersStep;
import com.s.au.UiRequestOutcomeStep;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class OutcomeSubflowStep implements Rule {
    /**
     * Supplies the child flow's OutcomeState; the public constructor always uses
     * OutcomeStateResolver.
     */
    private final Resolver<OutcomeState> outcomeResolver;

    private OutcomeSubflowStep(@NotNull Resolver<OutcomeState> outcomeResolver) {
        this.outcomeResolver = outcomeResolver;
    }

    public OutcomeSubflowStep() {
        this(new OutcomeStateResolver());
    }

    @Override
    public final void evaluate(@NotNull StepNode layer) {
        // CandidateResetStep is added first, ahead of the rules that show the UI request and set
        // the outcome.
        RuleChain sequence = new RuleChain()
                .add(new CandidateResetStep())
                .add(new UiRequestOutcomeStep())
                .add(new OutcomeParametersStep())
                .add(new FinalOutcomeStep());
        // The child flow gets the resolver together with the chain.
        layer.child(this.outcomeResolver, sequence);
    }

    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object param) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) param);
    }
}
