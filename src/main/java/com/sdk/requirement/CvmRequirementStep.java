package com.sdk.requirement;

import com.sdk.cvm.CardQualifiers;
import com.sdk.cvm.CvmState;
import com.sdk.flow.ProcessingStep;
import com.sdk.flow.StepContext;

import org.jetbrains.annotations.NotNull;

/**
 * Marks CVM and continues when the terminal requires CVM or either primary card bit is set;
 * otherwise completes the flow.
 */
public final class CvmRequirementStep implements ProcessingStep {
    @Override // com.sdk.flow.ProcessingStep
    public final void handle(com.sdk.pipeline.Pipeline pipeline, Object obj) {
        ProcessingStep.DefaultImpls.handle(this, pipeline, (StepContext) obj);
    }

    /**
     * The marker is set before proceed() so later steps already see it.
     */
    private static void markCvmAndProceed(StepContext<CvmState> context) {
        context.state().cvmMarker.mark();
        context.proceed();
    }

    @Override // com.sdk.flow.ProcessingStep
    public final void execute(@NotNull StepContext context) {
        // The terminal requirement is checked first; card bits are read only when it is absent.
        if (((CvmState) context.state()).transactionQualifiers.isCvmRequired()) {
            markCvmAndProceed(context);
            return;
        }
        CardQualifiers cardQualifiers = ((CvmState) context.state()).cardQualifiers;
        if (cardQualifiers.isEighthPrimarySet() || cardQualifiers.isSeventhPrimarySet()) {
            markCvmAndProceed(context);
        } else {
            context.complete();
        }
    }
}
