package com.s.ar;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.a_2;

import java.util.List;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class CombinationInitializer implements com.s.context.ContextStep {
    @Override
    public final void handle(com.s.chain.Chain build, Object obj) {
        com.s.context.ContextStep.DefaultImpls.handle(this, build, (com.s.context.ProcessingContext) obj);
    }

    @Override
    public final void process(@NotNull com.s.context.ProcessingContext dataSource) {
        com.talrolio.mpos.sdk.transaction.processing.Dashboard dashboard = (com.talrolio.mpos.sdk.transaction.processing.Dashboard) dataSource.processingData();
        // Clears first so that rerunning the step rebuilds the pairs instead of appending
        // duplicates.
        dashboard.a.clear();
        for (CombinationConfiguration combinationConfiguration :
                (List<CombinationConfiguration>) dashboard.c) {
            // Each configuration from c gets its own new a_2, in the same order, so no two
            // combinations share options.
            dashboard.a.add(TuplesKt.to(combinationConfiguration,
                    new a_2(null, false, 63)));
        }
        dataSource.proceed();
    }
}
