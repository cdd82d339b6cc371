/*
 * Compares the application expiration date with the transaction date and writes the result to the
 * SEVENTH bit of fifthSetting. Unlike the effective-date check, it never ends the step and always
 * calls tryFinish.
 */
package com.s.ct;

import com.shared.bits.ByteInfo;
import com.gardatia.pipeline.Pipeline;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class DateBeforeCheck implements Rule {

    @Override
    public final void process(Pipeline engine, Object context) {
        Rule.Defaults.process(this, engine, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        ProcessingData data = context.processingData();
        Date emvAppData = data.getApplicationExpirationDate();
        boolean b;
        if (emvAppData != null) {
            Date t = context.getTransactionData().getTransactionDate();
            Date f = emvAppData;
            b = false;
            if (f != null) {
                // The comparison is strict, so an equal date leaves
                // SEVENTH false.
                b = f.before(t);
            }
        } else {
            // A missing expiration date is treated like one before the transaction date, so
            // SEVENTH is set to true, just as for an expiration date one day earlier.
            b = true;
        }
        context.processingData().j().fifthSetting.setBit(ByteInfo.AnalysisField.SEVENTH, b);
        context.tryFinish();
    }
}
