/*
 * Rebuilds the dashboard's working list a by pairing every combination configuration in c with its
 * own new a_2, then finishes the step. The later checks in this package read and set flags on
 * these pairs.
 */
package com.s.ar;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.a_2;

import java.util.List;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class CombinationInitializer implements com.gardatia.engine.Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline build, Object obj) {
        com.gardatia.engine.Rule.Defaults.process(this, build, (com.sdk.execution.StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull com.sdk.execution.StepNode<?> dataSource) {
        com.talrolio.mpos.sdk.transaction.processing.Dashboard dashboard = (com.talrolio.mpos.sdk.transaction.processing.Dashboard) dataSource.data();
        // Clearing first keeps a rerun from adding a second pair for each configuration.
        dashboard.a.clear();
        for (CombinationConfiguration combinationConfiguration :
                (List<CombinationConfiguration>) dashboard.c) {
            dashboard.a.add(TuplesKt.to(combinationConfiguration,
                    new a_2(null, false, 63)));
        }
        dataSource.tryFinish();
    }
}
