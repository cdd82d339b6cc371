package com.s.ct;

import com.app.analysis.TerminalAnalysis;
import com.app.engine.StepEngine;
import com.app.pipeline.ProcessingStep;
import com.app.pipeline.StepContext;
import com.app.values.BytesValue;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ExceptionListCheck implements ProcessingStep {

    @Override
    public final void run(StepEngine engine, Object context) {
        ProcessingStep.DefaultImpls.run(this, engine, (StepContext) context);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        ProcessingData pd = context.dataSource();

        // Flag the transaction when the value is on the list
        byte[] aid = ((BytesValue)pd.t.a(pd, ProcessingData.X[3])).bytes();
        List aidBlacklist = (List)pd.D.a(pd, ProcessingData.X[13]);
        byte[] found = null;
        // Matching compares contents with Arrays.equals, so an equal copy matches. The first match
        // stops the scan.
        Iterator iterator = aidBlacklist.iterator();
        while (iterator.hasNext()) {
            byte[] element = (byte[])iterator.next();
            if (Arrays.equals(element, aid)) {
                found = element;
                break;
            }
        }
        // No match leaves FIFTH unchanged instead of writing false.
        if (found != null) {
            context.dataSource().j().statusFlags.set(TerminalAnalysis.AnalysisField.FIFTH, true);
        }

        boolean any = !((List) pd.D.a(pd, ProcessingData.X[13])).isEmpty();
        int arrayLength = aid.length;

        // evaluate() runs on every path, whether or not a match was found.
        pd.j().evaluate();

        context.proceed();
    }
}
