package com.s.payment.billing;

import com.s.combination.CombinationList;
import com.s.context.ContextStep;
import com.s.context.Pipeline;
import com.s.context.ProcessingContext;
import com.s.ed.Resolver;
import com.s.ppse.PpseStep;
import com.s.selection.CombinationSelection;

import org.jetbrains.annotations.NotNull;

public final class SelectionStep implements ContextStep {
    private final Resolver<CombinationList> resolver;

    @Override
    public final void handle(com.s.chain.Chain build, Object obj) {
        ContextStep.DefaultImpls.handle(this, build,
                (ProcessingContext) obj);
    }

    private SelectionStep(@NotNull Resolver<CombinationList> resolver) {
        this.resolver = resolver;
    }

    /**
     * Default wiring: BillingListProvider supplies the combination list that process hands to run.
     */
    public SelectionStep() {
        this(new BillingListProvider());
    }

    @Override
    public final void process(@NotNull ProcessingContext dataSource) {
        // A fresh pipeline is built on every call, with PpseStep chained ahead of
        // CombinationSelection; keep that order when adding steps.
        Pipeline step = new Pipeline<>()
                .then(new PpseStep())
                .then(new CombinationSelection());
        dataSource.run(this.resolver, step);
    }
}
