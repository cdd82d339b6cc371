/*
 * Runs application selection as a child of the current step node: a new RuleChain of PpseStep then
 * CandidateListStep, fed with the ProcessingPlan that the resolver produces.
 */
package com.s.payment.billing;

import com.braroren.applications.CandidateListStep;
import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.gardatia.pipeline.Pipeline;
import com.lorlatec.plan.ProcessingPlan;
import com.s.ed.Resolver;
import com.s.ppse.PpseStep;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class SelectionStep implements Rule {
    /**
     * The public constructor always supplies BillingListProvider, which builds the plan from the
     * pre-processing combination list; the private constructor is the only way to inject another
     * resolver.
     */
    private final Resolver<ProcessingPlan> resolver;

    @Override
    public final void process(Pipeline build, Object obj) {
        Rule.Defaults.process(this, build,
                (StepNode<?>) obj);
    }

    private SelectionStep(@NotNull Resolver<ProcessingPlan> resolver) {
        this.resolver = resolver;
    }

    public SelectionStep() {
        this(new BillingListProvider());
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> dataSource) {
        // A fresh pipeline is built on every call, with PpseStep chained ahead of
        // CandidateListStep; keep that order when adding steps.
        RuleChain step = new RuleChain()
                .add(new PpseStep())
                .add(new CandidateListStep());
        dataSource.child(this.resolver, step);
    }
}
