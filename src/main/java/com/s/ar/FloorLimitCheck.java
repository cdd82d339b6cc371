/*
 * Compares the authorized amount with each combination's floor limit and, where the amount is
 * higher, marks that combination as needing online processing through setOnlineRequired. The
 * reader contactless floor limit takes precedence; the terminal floor limit is consulted only when
 * the contactless one is null, and a combination with neither is left unchanged.
 */
package com.s.ar;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.processing.a_2;
import com.s.amount.Amount;

import java.util.Iterator;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class FloorLimitCheck implements com.gardatia.engine.Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline build, Object obj) {
        com.gardatia.engine.Rule.Defaults.process(this, build, (com.sdk.execution.StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull com.sdk.execution.StepNode<?> dataSource) {
        dataSource.getTransactionData();
        com.talrolio.mpos.sdk.transaction.processing.Dashboard dashboard = (com.talrolio.mpos.sdk.transaction.processing.Dashboard) dataSource.data();
        TransactionData transactionData = dashboard.b;
        Iterator it =
                dashboard.a.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            CombinationConfiguration combinationConfiguration =
                    (CombinationConfiguration) pair.getFirst();
            a_2 processingOptions = (a_2) pair.getSecond();
            Amount contactlessFloorLimit = combinationConfiguration.getReaderContactlessFloorLimit();
            Amount terminalFloorLimit = combinationConfiguration.getTerminalFloorLimit();
            if (contactlessFloorLimit == null) {
                // Without a contactless floor limit the terminal floor limit applies
                if (terminalFloorLimit != null
                        && terminalFloorLimit.getValue().compareTo(transactionData.getAmountAuthorized().getValue()) < 0) {
                    setOnlineRequired(processingOptions);
                }
            } else if (contactlessFloorLimit.getValue().compareTo(transactionData.getAmountAuthorized().getValue()) < 0) {
                // The test is strict, unlike the inclusive CVM and transaction limit checks: with
                // a floor limit of 100.00, an amount of 100.01 triggers it and 100.00 does not. A
                // set contactless limit applies even when the terminal limit is lower.
                setOnlineRequired(processingOptions);
            }
        }

        dataSource.tryFinish();
    }

    /**
     * An offline-only reader cannot go online, so c is set instead; otherwise the online
     * cryptogram bit is set on the qualifiers when they are present and f is set, and with null
     * qualifiers only f is set.
     */
    private static void setOnlineRequired(a_2 options) {
        TerminalTransactionQualifiers qualifiers = options.a;
        if (qualifiers != null && qualifiers.isReaderOfflineOnly()) {
            options.c = true;
        } else {
            TerminalTransactionQualifiers qualifiersForUpdate = options.a;
            if (qualifiersForUpdate != null) {
                qualifiersForUpdate.setOnlineCryptogramRequired(true);
            }
            options.f = true;
        }
    }
}
