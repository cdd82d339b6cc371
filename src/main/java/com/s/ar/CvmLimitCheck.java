/*
 * Marks each combination whose reader CVM required limit is set and not above the authorized
 * amount, by setting e on its a_2; QualifierUpdater turns e into CVM required on the qualifiers.
 * Combinations without a limit are left unchanged.
 */
package com.s.ar;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.a_2;
import com.s.amount.Amount;

import java.util.Iterator;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class CvmLimitCheck implements com.gardatia.engine.Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline build, Object obj) {
        com.gardatia.engine.Rule.Defaults.process(this, build, (com.sdk.execution.StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull com.sdk.execution.StepNode<?> dataSource) {
        com.talrolio.mpos.sdk.transaction.processing.Dashboard dashboard =
                (com.talrolio.mpos.sdk.transaction.processing.Dashboard) dataSource.data();
        dataSource.getTransactionData();
        Iterator it = dashboard.a.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            a_2 processingOptions =
                    (a_2) pair.getSecond();
            CombinationConfiguration configuration = (CombinationConfiguration) pair.getFirst();
            Amount cvmRequiredLimit = configuration.getReaderCvmRequiredLimit();
            // The comparison is inclusive: with a limit of 50.00, an amount of 50.00 sets e while
            // 49.99 does not.
            if (cvmRequiredLimit != null
                    && cvmRequiredLimit.getValue().compareTo(dashboard.b.getAmountAuthorized().getValue()) <= 0) {
                processingOptions.e = true;
            }
        }

        dataSource.tryFinish();
    }
}
