package com.s.passthrough;

import com.s.chain.ChainContext;
import com.s.chain.Step;
import com.s.runner.StepRunner;

import org.jetbrains.annotations.NotNull;

/** Step that only hands the chain on to the next step. */
public final class PassThroughStep implements Step {

    @Override
    public final void execute(@NotNull final ChainContext context) {
        context.proceed();
    }

    @Override
    public final void run(StepRunner runner, Object context) {
        Step.DefaultImpls.run(this, runner, (ChainContext) context);
    }
}
