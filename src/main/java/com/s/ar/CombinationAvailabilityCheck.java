package com.s.ar;

import com.talrolio.mpos.sdk.transaction.processing.a_2;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class CombinationAvailabilityCheck implements com.gardatia.engine.Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline build, Object obj) {
        com.gardatia.engine.Rule.Defaults.process(this, build, (com.sdk.execution.StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull com.sdk.execution.StepNode<?> dataSource) {
        ArrayList list =
                ((com.talrolio.mpos.sdk.transaction.processing.Dashboard) dataSource.data()).a;
        // Proceeds at the first pair whose c is false. An empty list, or c set on every pair,
        // ends with try another interface.
        if (list == null || !list.isEmpty()) {
            for (Pair pair : (ArrayList<Pair>) list) {
                if (!((a_2) pair.getSecond()).c) {
                    dataSource.data();
                    dataSource.tryFinish();
                    return;
                }
            }
        }
        dataSource.switchInterface();
    }
}
