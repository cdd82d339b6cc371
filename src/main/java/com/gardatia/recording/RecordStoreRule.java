/*
 * For a contactless card candidate with the M flag set, this rule starts the flow's record store
 * under a key built from the candidate's aid, q() and o(). On success it saves e() into the store;
 * on failure it clears the store. The outcome is recorded in processingData().i, and control
 * continues through flow.proceed() whether or not anything was stored.
 */
package com.gardatia.recording;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.gardatia.engine.FlowContext;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.gardatia.store.RecordKey;
import com.gardatia.store.RecordStore;

import emv.candidate.CardCandidate;

import org.jetbrains.annotations.NotNull;

public final class RecordStoreRule implements Rule {

    @Override
    public void process(
            Pipeline binding,
            Object param
    ) {
        Rule.Defaults.process(this, binding, (FlowContext) param);
    }

    @Override
    public void evaluate(@NotNull FlowContext flow) {
        // Resetting first means i ends true only when this call started the store and saved; an
        // already active store or a non-contactless card leaves it false.
        flow.processingData().i = false;
        final CardCandidate candidate = flow.processingData().h.c;
        // A null candidate is treated as not contactless.
        final boolean cardIsContactless = candidate != null && candidate.contactless;
        if (cardIsContactless && flow.processingData().M) {
            final RecordStore billingModule = flow.recordStore();
            if (!billingModule.isActive()) {
                final ProcessingData data = flow.processingData();
                final CardCandidate currentCandidate = data.h.c;
                final boolean connectResult = billingModule.start(
                        new RecordKey(
                                currentCandidate != null ? currentCandidate.aid : null,
                                data.q(),
                                data.o()
                        )
                );

                if (connectResult) {
                    billingModule.save(data.e());
                    data.i = true;
                } else {
                    billingModule.clear();
                }
            }
        }

        flow.proceed();
    }

}
