package com.s.cvmselection;

import com.s.chain.ChainContext;
import com.s.chain.ChainStep;
import com.s.ed.Resolver;
import com.s.chain.StepChain;
import com.s.cvm.result.CdCvmMobileOnlyData;
import com.s.cvmdata.CdCvmMobileOnlyDataResolver;
import com.s.cvmoutcome.CdCvmOutcomeStep;
import com.s.cvmoutcome.ConfirmationCodeOutcomeStep;
import com.s.cvmoutcome.SignatureOutcomeStep;
import com.s.events.Event;

import org.jetbrains.annotations.NotNull;

/**
 * Runs the CVM outcome sub-chain on the data produced by its resolver.
 */
public final class CvmSelectionStep implements ChainStep {
    private final Resolver<CdCvmMobileOnlyData> resolver;

    /**
     * Private constructor that takes a resolver. The public one always supplies a
     * CdCvmMobileOnlyDataResolver.
     */
    private CvmSelectionStep(@NotNull Resolver<CdCvmMobileOnlyData> resolver) {
        super();
        this.resolver = resolver;
    }

    public CvmSelectionStep() {
        this(new CdCvmMobileOnlyDataResolver());
    }

    @Override
    public final void onEvent(final Event event, Object Invokable) {
        ChainStep.DefaultImpls.onEvent(this, event, (ChainContext) Invokable);
    }

    @Override
    public final void execute(@NotNull final ChainContext chain) {
        // Order matters: confirmation code, then signature, then CD-CVM. The first two pass on
        // through next(), and the last always finishes or moves to OUTCOME.
        StepChain dataHandler = new StepChain<>()
                .add(new ConfirmationCodeOutcomeStep())
                .add(new SignatureOutcomeStep())
                .add(new CdCvmOutcomeStep());
        chain.runChain(this.resolver, dataHandler);
    }
}
