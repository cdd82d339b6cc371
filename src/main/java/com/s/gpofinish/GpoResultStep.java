package com.s.gpofinish;

import com.s.flow.FlowContext;
import com.s.flow.Step;
import com.s.gporesult.GpoResult;

import org.jetbrains.annotations.NotNull;

public final class GpoResultStep implements Step {

    @Override
    public final void execute(com.s.task.TaskRunner runner, Object obj) {
        Step.DefaultImpls.execute(this, runner, (FlowContext) obj);
    }

    @Override
    public final void run(@NotNull FlowContext context) {
        com.s.results.TransactionResults results = context.getProcessingData().j();
        // The state must be a GpoResult, or the cast below throws.
        results.setProcessed(true);
        boolean hasDefaultCdCvm = ((GpoResult) context.getState()).processingOptions.f;
        // EIGHTH always mirrors processingOptions.f, so a false value clears any earlier setting.
        results.flags.set(com.s.bits.BitFlags.Bit.EIGHTH, hasDefaultCdCvm);
        context.next();
    }
}
