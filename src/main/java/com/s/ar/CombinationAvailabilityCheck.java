package com.s.ar;

import com.talrolio.mpos.sdk.transaction.processing.a_2;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class CombinationAvailabilityCheck implements com.s.context.ContextStep {
    @Override
    public final void handle(com.s.chain.Chain build, Object obj) {
        com.s.context.ContextStep.DefaultImpls.handle(this, build, (com.s.context.ProcessingContext) obj);
    }

    @Override
    public final void process(@NotNull com.s.context.ProcessingContext dataSource) {
        ArrayList list =
                ((com.talrolio.mpos.sdk.transaction.processing.Dashboard) dataSource.processingData()).a;
        // Proceeds at the first pair whose c is false. An empty list, or c set on every pair,
        // stops processing.
        if (list == null || !list.isEmpty()) {
            for (Pair pair : (ArrayList<Pair>) list) {
                if (!((a_2) pair.getSecond()).c) {
                    dataSource.processingData();
                    dataSource.proceed();
                    return;
                }
            }
        }
        dataSource.stop();
    }
}
