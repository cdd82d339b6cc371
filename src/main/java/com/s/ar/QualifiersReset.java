/*
 * Gives each combination a working set of terminal transaction qualifiers: the object returned by
 * copy() of its configured qualifiers, with CVM required and online cryptogram required cleared,
 * stored in a_2.a for the later checks to set again. Combinations with no configured qualifiers
 * keep whatever a already held.
 */
package com.s.ar;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.processing.a_2;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class QualifiersReset implements com.gardatia.engine.Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline build, Object obj) {
        com.gardatia.engine.Rule.Defaults.process(this, build, (com.sdk.execution.StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull com.sdk.execution.StepNode<?> dataSource) {
        for (Pair it : ((com.talrolio.mpos.sdk.transaction.processing.Dashboard) dataSource.data()).a) {
            CombinationConfiguration configuration = (CombinationConfiguration) it.getFirst();
            a_2 processingOptions = (a_2) it.getSecond();
            TerminalTransactionQualifiers terminalTrxQualifiers =
                    configuration.getTerminalTransactionQualifiers();
            if (terminalTrxQualifiers != null) {
                // The setters act on the object copy() returns, and that object, not the
                // configuration's getter result, is what gets stored in a.
                TerminalTransactionQualifiers qualifiers = terminalTrxQualifiers.copy();
                qualifiers.setCvmRequired(false);
                qualifiers.setOnlineCryptogramRequired(false);
                processingOptions.a = qualifiers;
            }
        }

        dataSource.data();
        dataSource.tryFinish();
    }
}
