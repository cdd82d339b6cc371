/*
 * Decides whether cardholder verification is needed and records it as the seventh bit of the CVM
 * marker. Verification is needed when the transaction qualifiers require CVM or the card's primary
 * byte has its eighth or seventh bit set. In that case the step marks the bit and calls
 * tryFinish(); otherwise it calls finish() with nothing marked.
 */
package com.sdk.requirement;

import com.sdk.cvm.CardQualifiers;
import com.sdk.cvm.CvmState;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;
import com.shared.bits.ByteInfo;

import org.jetbrains.annotations.NotNull;

public final class CvmRequirementStep implements Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    /**
     * The marker is set before tryFinish() so later steps already see it.
     */
    private static void markCvmAndProceed(StepNode<CvmState> context) {
        context.data().cvmMarker.flags.setBit(ByteInfo.AnalysisField.SEVENTH, true);
        context.tryFinish();
    }

    @Override
    public final void evaluate(@NotNull StepNode context) {
        if (((CvmState) context.data()).transactionQualifiers.isCvmRequired()) {
            markCvmAndProceed(context);
            return;
        }
        CardQualifiers cardQualifiers = ((CvmState) context.data()).cardQualifiers;
        if (cardQualifiers.isEighthPrimarySet() || cardQualifiers.isSeventhPrimarySet()) {
            markCvmAndProceed(context);
        } else {
            context.finish();
        }
    }
}
