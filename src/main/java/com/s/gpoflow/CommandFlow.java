package com.s.gpoflow;

import com.s.flow.FixedResolver;
import com.s.flow.FlowContext;
import com.s.flow.Step;
import com.s.flow.StepChain;
import com.s.gpocheck.SuccessCheck;
import com.s.gporesult.GpoResult;

import org.jetbrains.annotations.NotNull;

public final class CommandFlow implements Step {

    @Override
    public final void execute(com.s.task.TaskRunner runner, Object obj) {
        Step.DefaultImpls.execute(this, runner, (FlowContext) obj);
    }

    @Override
    public final void run(@NotNull FlowContext context) {
        // The state must be a GpoResult, and its response becomes the chain's state. SuccessCheck
        // completes on success, so the error handler sees only failures.
        context.runFlow(new FixedResolver(((GpoResult) context.getState()).response), new StepChain().then(new SuccessCheck()).then(new com.s.gpocheck.GpoErrorHandler()));
    }
}
