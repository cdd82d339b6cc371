/*
 * Runs the three CVM outcome steps as a child chain, over data from a CdCvmMobileOnlyDataResolver;
 * each step reads that data as CdCvmMobileOnlyData through chain.data(). evaluate() builds a fresh
 * RuleChain on every call and passes it, with the resolver, to chain.child(). The only public
 * constructor supplies a new CdCvmMobileOnlyDataResolver, so outside callers cannot choose the
 * resolver.
 */
package com.s.cvmselection;

import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.s.ed.Resolver;
import com.s.cvm.result.CdCvmMobileOnlyData;
import com.s.cvm.result.CdCvmMobileOnlyDataResolver;
import com.s.cvmoutcome.CdCvmOutcomeStep;
import com.s.cvmoutcome.ConfirmationCodeOutcomeStep;
import com.s.cvmoutcome.SignatureOutcomeStep;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class CvmSelectionStep implements Rule {
    /**
     * Set once at construction and reused by every evaluate() call.
     */
    private final Resolver<CdCvmMobileOnlyData> resolver;

    private CvmSelectionStep(@NotNull Resolver<CdCvmMobileOnlyData> resolver) {
        super();
        this.resolver = resolver;
    }

    public CvmSelectionStep() {
        this(new CdCvmMobileOnlyDataResolver());
    }

    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object Invokable) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) Invokable);
    }

    @Override
    public final void evaluate(@NotNull final StepNode<?> chain) {
        // Order matters: confirmation code, then signature, then CD-CVM. The first two pass on
        // through tryFinish(), and the last always finishes or moves to OUTCOME.
        RuleChain dataHandler = new RuleChain()
                .add(new ConfirmationCodeOutcomeStep())
                .add(new SignatureOutcomeStep())
                .add(new CdCvmOutcomeStep());
        chain.child(this.resolver, dataHandler);
    }
}
