package com.s.ct;

import com.app.analysis.TerminalAnalysis;
import com.app.engine.StepEngine;
import com.app.pipeline.ProcessingStep;
import com.app.pipeline.StepContext;
import com.app.values.DateValue;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class DateAfterCheck implements ProcessingStep {

    @Override
    public final void run(StepEngine engine, Object context) {
        ProcessingStep.DefaultImpls.run(this, engine, (StepContext) context);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        ProcessingData data = context.dataSource();
        DateValue emvAppData = (DateValue)data.H.a(data, ProcessingData.X[17]);
        // A missing date value fails the step with no flag written. A value whose toDate() is null
        // proceeds with SIXTH set to false.
        if (emvAppData == null) {
            context.fail();
        } else {
            Date t = context.getTransactionData().getTransactionDate();
            Date notAfter = emvAppData.toDate();
            boolean b = false;
            if (notAfter != null) {
                // The comparison is strict, so a date equal to the transaction date also gives
                // false.
                b = notAfter.after(t);
            }
            context.dataSource().j().fifthSetting.set(TerminalAnalysis.AnalysisField.SIXTH, b);
            context.proceed();
        }
    }
}
