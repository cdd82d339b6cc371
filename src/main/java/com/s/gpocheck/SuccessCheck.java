package com.s.gpocheck;

import com.s.flow.FlowContext;
import com.s.flow.Step;

import org.jetbrains.annotations.NotNull;

public final class SuccessCheck implements Step {

    @Override
    public final void execute(com.s.task.TaskRunner runner, Object obj) {
        Step.DefaultImpls.execute(this, runner, (FlowContext) obj);
    }

    @Override
    public final void run(@NotNull FlowContext context) {
        // Success completes the flow and skips every later step. Only a failure passes on to the
        // next step.
        if (((com.s.gpo.GpoResponse) context.getState()).isSuccessful())
            context.complete();
        else
            context.next();
    }
}
