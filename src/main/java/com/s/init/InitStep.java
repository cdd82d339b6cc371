package com.s.init;

import com.s.flow.FlowContext;
import com.s.flow.Step;

import org.jetbrains.annotations.NotNull;

public final class InitStep implements Step {

    @Override
    public final void execute(com.s.task.TaskRunner runner, Object obj) {
        Step.DefaultImpls.execute(this, runner, (FlowContext) obj);
    }

    @Override
    public final void run(@NotNull FlowContext context) {
        // e() runs on the processing data before next() hands control on, so later steps see its
        // effect.
        context.getProcessingData().e();
        context.next();
    }
}
