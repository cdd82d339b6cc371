/*
 * Sets the online-cryptogram-required flag on the terminal transaction qualifiers, which
 * processingData().l() returns, when the card record data asks for a cryptogram. It then hands on
 * through tryFinish() whether or not the flag was set.
 */
package com.s.cardchecks;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.cardrecord.CardRecordData;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class OnlineCryptogramStep implements Rule {
    @Override
    public final void process(final Pipeline event, final Object Invokable) {
        Rule.Defaults.process(this, event, (StepNode<?>) Invokable);
    }

    @Override
    public final void evaluate(@NotNull final StepNode<?> chain) {
        CardRecordData data = (CardRecordData) chain.data();
        // When cryptogramRequired is false the qualifiers are left untouched; this step only ever
        // sets the flag to true.
        if (data.cryptogramRequired) {
            ProcessingData dataSource = chain.processingData();
            dataSource.l().setOnlineCryptogramRequired(true);
            chain.processingData().l();
        }
        chain.tryFinish();
    }
}
