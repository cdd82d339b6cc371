/*
 * Stops the chain with finish() unless the card record data holds a requiredTlv with non-null
 * content, in which case it hands on through tryFinish().
 */
package com.s.cardchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.cardrecord.CardRecordData;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class RequiredTlvCheck implements Rule {
    @Override
    public final void process(final Pipeline event, final Object Invokable) {
        Rule.Defaults.process(this, event, (StepNode<?>) Invokable);
    }

    @Override
    public final void evaluate(@NotNull final StepNode<?> chain) {
        Tlv requiredTlv = ((CardRecordData) chain.data()).requiredTlv;
        // content stays null when requiredTlv itself is null, so a missing TLV and a TLV with null
        // content both take the finish() branch.
        byte[] content = null;
        if (requiredTlv != null) {
            content = requiredTlv.getContent();
        }
        if (content == null) {
            chain.finish();
        } else {
            chain.tryFinish();
        }
    }
}
