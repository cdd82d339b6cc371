package com.s.ct;

import com.app.analysis.TerminalAnalysis;
import com.app.engine.StepEngine;
import com.app.pipeline.ProcessingStep;
import com.app.pipeline.StepContext;
import com.app.values.DateValue;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class DateBeforeCheck implements ProcessingStep {

    @Override
    public final void run(StepEngine engine, Object context) {
        ProcessingStep.DefaultImpls.run(this, engine, (StepContext) context);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        ProcessingData data = context.dataSource();
        DateValue emvAppData = (DateValue)data.I.a(data, ProcessingData.X[18]);
        boolean b;
        if (emvAppData != null) {
            Date t = context.getTransactionData().getTransactionDate();
            Date f = emvAppData.toDate();
            b = false;
            if (f != null) {
                // The comparison is strict, so an equal date or a null toDate() result leaves
                // SEVENTH false.
                b = f.before(t);
            }
        } else {
            // Unlike the date-after check, a missing date value does not fail. SEVENTH is set to
            // true and the step proceeds.
            b = true;
        }
        context.dataSource().j().fifthSetting.set(TerminalAnalysis.AnalysisField.SEVENTH, b);
        context.proceed();
    }
}
