/*
 * Compares the application effective date with the transaction date, writes the result to the
 * SIXTH bit of fifthSetting on the verification results, and lets the chain continue. Without an
 * effective date it ends the step.
 */
package com.s.ct;

import com.shared.bits.ByteInfo;
import com.gardatia.pipeline.Pipeline;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class DateAfterCheck implements Rule {

    @Override
    public final void process(Pipeline engine, Object context) {
        Rule.Defaults.process(this, engine, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        ProcessingData data = context.processingData();
        Date emvAppData = data.getApplicationEffectiveDate();
        // A missing (or invalid) date value fails the step with no flag written.
        if (emvAppData == null) {
            context.finish();
        } else {
            Date t = context.getTransactionData().getTransactionDate();
            Date notAfter = emvAppData;
            boolean b = false;
            if (notAfter != null) {
                // after is strict, so an effective date one day past the transaction date sets
                // SIXTH, while an equal date leaves it false.
                b = notAfter.after(t);
            }
            context.processingData().j().fifthSetting.setBit(ByteInfo.AnalysisField.SIXTH, b);
            context.tryFinish();
        }
    }
}
