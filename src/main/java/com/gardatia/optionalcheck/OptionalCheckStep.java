/*
 * Builds and runs a chain of optional-data sub-steps for the current transaction. The tag step
 * always runs first and the reset step always last. The extended check and result steps are added
 * between them only when V is set on the processing data. The chain runs against data from a
 * provider, an OptionalCheckDataProvider by default.
 */
package com.gardatia.optionalcheck;

import com.gardatia.engine.ProcessingStep;
import com.gardatia.engine.StepChain;
import com.gardatia.engine.StepContext;
import com.gardatia.engine.StepDataProvider;
import com.gardatia.optionaldata.OptionalCheckData;
import com.gardatia.optionaldata.OptionalCheckDataProvider;
import com.gardatia.optionalsteps.ExtendedCheckStep;
import com.gardatia.optionalsteps.ExtendedResultStep;
import com.gardatia.optionalsteps.OptionalTagStep;
import com.gardatia.optionalsteps.ResetStep;

import org.jetbrains.annotations.NotNull;

public final class OptionalCheckStep implements ProcessingStep {
    private final StepDataProvider<OptionalCheckData> billingSource;

    /**
     * Private, so callers outside this class can only use the no-argument constructor, which
     * supplies the default provider.
     */
    private OptionalCheckStep(@NotNull StepDataProvider<OptionalCheckData> billingSource) {
        this.billingSource = billingSource;
    }

    public OptionalCheckStep() {
        this(new OptionalCheckDataProvider());
    }

    @Override
    public final void execute(com.gardatia.flow.StepCallback builder, Object state) {
        ProcessingStep.DefaultImpls.execute(this, builder, (StepContext) state);
    }

    @Override
    public final void process(@NotNull StepContext state) {
        StepDataProvider<OptionalCheckData> slot = this.billingSource;
        StepChain chain = new StepChain();

        chain.add(new OptionalTagStep());
        boolean isContactless = state.getProcessingData().V;

        if (state.getProcessingData().V) {
            chain.add(new ExtendedCheckStep());
            chain.add(new ExtendedResultStep());
        }

        chain.add(new ResetStep());

        state.runSubSteps(slot, chain);
    }
}
