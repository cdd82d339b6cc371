/*
 * Ends the chain with finish() when the card record data has no requiredData, and otherwise hands
 * on to the next step through tryFinish().
 */
package com.s.cardchecks;

import com.s.cardrecord.CardRecordData;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class RequiredDataCheck implements Rule {
    @Override
    public final void process(final Pipeline event, final Object Invokable) {
        Rule.Defaults.process(this, event, (StepNode<?>) Invokable);
    }

    @Override
    public final void evaluate(@NotNull final StepNode<?> chain) {
        CardRecordData data = (CardRecordData) chain.data();
        // Only a null requiredData stops the chain here.
        if (data.requiredData == null) {
            chain.finish();
        } else {
            chain.tryFinish();
        }
    }
}
