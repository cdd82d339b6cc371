package com.s.ar;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.a_2;
import com.s.amount.Amount;

import java.util.Iterator;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class TransactionLimitCheck implements com.s.context.ContextStep {
    @Override
    public final void handle(com.s.chain.Chain build, Object obj) {
        com.s.context.ContextStep.DefaultImpls.handle(this, build, (com.s.context.ProcessingContext) obj);
    }

    @Override
    public final void process(@NotNull com.s.context.ProcessingContext dataSource) {
        com.talrolio.mpos.sdk.transaction.processing.Dashboard dashboard;
        dataSource.getTransactionData();
        Iterator it =
                (dashboard = (com.talrolio.mpos.sdk.transaction.processing.Dashboard) dataSource.processingData()).a.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            CombinationConfiguration combinationConfiguration =
                    (CombinationConfiguration) pair.getFirst();
            a_2 processingOptions = (a_2) pair.getSecond();
            Amount contactlessTransactionLimit =
                    combinationConfiguration.getReaderContactlessTransactionLimit();
            // The limit counts as reached at equality: limit 100.00 with amount 100.00 sets c. A
            // null limit leaves the pair unchanged.
            if (contactlessTransactionLimit != null && contactlessTransactionLimit.getValue()
                    .compareTo(dashboard.b.getAmountAuthorized().getValue()) <= 0) {
                processingOptions.c = true;
            }
        }
        // Always proceeds, whatever was set on the pairs.
        dataSource.proceed();
    }
}
