/*
 * Resets the terminal and card parts of the optional check data and then passes control on;
 * OptionalCheckStep adds this step last, so the earlier sub-steps run before anything is reset.
 */
package com.gardatia.optionalsteps;

import com.gardatia.engine.ProcessingStep;
import com.gardatia.engine.StepContext;
import com.gardatia.optionaldata.OptionalCheckData;

import org.jetbrains.annotations.NotNull;

public final class ResetStep implements ProcessingStep {

    @Override
    public final void execute(com.gardatia.flow.StepCallback builder, Object state) {
        ProcessingStep.DefaultImpls.execute(this, builder, (StepContext) state);
    }

    @Override
    public final void process(@NotNull StepContext state) {
        OptionalCheckData checkData = (OptionalCheckData) state.getStepData();

            checkData.terminal.reset();
            checkData.card.reset();
            state.proceed();
    }
}
