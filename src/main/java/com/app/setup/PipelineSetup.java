/*
 * Builds and runs a two-step processing chain. execute adds a PreparationStep followed by an
 * UnpredictableNumberCheck and runs them through the step context with a SetupDataResolver. run
 * only casts its context and passes it to the interface's default run.
 */
package com.app.setup;

import com.app.engine.StepEngine;
import com.app.pipeline.ProcessingStep;
import com.s.ed.Resolver;
import com.app.pipeline.StepChain;
import com.app.pipeline.StepContext;
import com.app.setupdata.SetupData;
import com.app.setupdata.SetupDataResolver;
import com.app.setupsteps.PreparationStep;
import com.s.tagchecks.UnpredictableNumberCheck;

import org.jetbrains.annotations.NotNull;

public final class PipelineSetup implements ProcessingStep {

    private final Resolver<SetupData> billingResolver;

    private PipelineSetup(@NotNull Resolver<SetupData> billingResolver) {
        this.billingResolver = billingResolver;
    }

    public PipelineSetup() {
        this(new SetupDataResolver());
    }

    @Override
    public final void run(StepEngine engine, Object context) {
        ProcessingStep.DefaultImpls.run(this, engine, (StepContext) context);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        StepChain chain = new StepChain();
        // The preparation step is added first, so it comes before the number check in the chain.
        StepChain steps = chain.add(new PreparationStep());
        steps = steps.add(new UnpredictableNumberCheck());
        context.runChain(billingResolver, steps);
    }
}
