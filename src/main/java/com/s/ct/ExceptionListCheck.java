/*
 * Looks up the PAN in the exception file held by the processing data and sets the FIFTH bit of the
 * verification flags on a match. It then always lets the chain continue.
 */
package com.s.ct;

import com.shared.bits.ByteInfo;
import com.gardatia.pipeline.Pipeline;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ExceptionListCheck implements Rule {

    @Override
    public final void process(Pipeline engine, Object context) {
        Rule.Defaults.process(this, engine, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        ProcessingData pd = context.processingData();

        // Flag the transaction when the value is on the list
        byte[] aid = pd.getPan();
        List aidBlacklist = pd.exceptionFile;
        byte[] found = null;
        Iterator iterator = aidBlacklist.iterator();
        // A linear scan that compares byte contents and stops at the first equal entry; an empty
        // list never matches.
        while (iterator.hasNext()) {
            byte[] element = (byte[])iterator.next();
            if (Arrays.equals(element, aid)) {
                found = element;
                break;
            }
        }
        if (found != null) {
            // The bit is only set here, never cleared, so a value already on from earlier in the
            // same transaction stays on.
            context.processingData().j().flags.setBit(ByteInfo.AnalysisField.FIFTH, true);
        }

        boolean any = !pd.exceptionFile.isEmpty();
        int arrayLength = aid.length;

        // The TVR is read on every path, whether or not a match was found.
        pd.j().toHexString();

        context.tryFinish();
    }
}
