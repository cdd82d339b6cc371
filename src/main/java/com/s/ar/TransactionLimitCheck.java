/*
 * Sets c on each combination whose reader contactless transaction limit is set and not above the
 * authorized amount. CombinationAvailabilityCheck proceeds only while some pair still has c false,
 * so setting c rules that combination out.
 */
package com.s.ar;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.a_2;
import com.s.amount.Amount;

import java.util.Iterator;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class TransactionLimitCheck implements com.gardatia.engine.Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline build, Object obj) {
        com.gardatia.engine.Rule.Defaults.process(this, build, (com.sdk.execution.StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull com.sdk.execution.StepNode<?> dataSource) {
        com.talrolio.mpos.sdk.transaction.processing.Dashboard dashboard;
        dataSource.getTransactionData();
        Iterator it =
                (dashboard = (com.talrolio.mpos.sdk.transaction.processing.Dashboard) dataSource.data()).a.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            CombinationConfiguration combinationConfiguration =
                    (CombinationConfiguration) pair.getFirst();
            a_2 processingOptions = (a_2) pair.getSecond();
            Amount contactlessTransactionLimit =
                    combinationConfiguration.getReaderContactlessTransactionLimit();
            // Inclusive comparison: with a limit of 200.00, an amount of 200.00 sets c and 199.99
            // does not; combinations with no limit are never ruled out by this check.
            if (contactlessTransactionLimit != null && contactlessTransactionLimit.getValue()
                    .compareTo(dashboard.b.getAmountAuthorized().getValue()) <= 0) {
                processingOptions.c = true;
            }
        }
        dataSource.tryFinish();
    }
}
