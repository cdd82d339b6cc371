/*
 * Writes the flags gathered by the limit checks into each combination's working qualifiers in
 * a_2.a: f, b or d ask for an online cryptogram, and e asks for CVM. When the reader is
 * offline-only, an online request sets c instead. It changes the qualifiers QualifiersReset stores
 * in a; pairs whose a is null are skipped, so their flags have no effect here.
 */
package com.s.ar;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.processing.a_2;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class QualifierUpdater implements Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline build, Object obj) {
        Rule.Defaults.process(this, build,
                (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> dataSource) {
        com.talrolio.mpos.sdk.transaction.processing.Dashboard dashboard =
                (com.talrolio.mpos.sdk.transaction.processing.Dashboard) dataSource.data();
        for (Pair pair : dashboard.a) {
            TerminalTransactionQualifiers terminalTransactionQualifiers = ((a_2) pair.getSecond()).a;
            if (terminalTransactionQualifiers != null) {
                a_2 processingOptions = (a_2) pair.getSecond();
                if (processingOptions.f || processingOptions.b) {
                    if (terminalTransactionQualifiers.isReaderOfflineOnly()) {
                        processingOptions.c = true;
                    } else {
                        terminalTransactionQualifiers.setOnlineCryptogramRequired(true);
                    }
                }

                // d has the same effect as f or b; when both blocks apply, the second repeats the
                // same setter call or sets c again, which changes nothing.
                if (processingOptions.d) {
                    if (terminalTransactionQualifiers.isReaderOfflineOnly()) {
                        processingOptions.c = true;
                    } else {
                        terminalTransactionQualifiers.setOnlineCryptogramRequired(true);
                    }
                }

                if (processingOptions.e) {
                    terminalTransactionQualifiers.setCvmRequired(true);
                }
            }
        }

        dataSource.data();
        dataSource.tryFinish();
    }
}
