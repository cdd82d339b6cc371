/*
 * Ends the step unless the processing data holds both the application effective date tag and the
 * card's application version number tag. uptimeMillis is a separate cached uptime reader that uses
 * only the two static fields.
 */
package com.s.ct;

import android.os.SystemClock;

import com.gardatia.pipeline.Pipeline;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;
import com.s.cz.ReceiptData;
import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import org.jetbrains.annotations.NotNull;

public final class RequiredTagsCheck implements Rule {

    public static int counter;
    public static int uptimeMillisVal;

    @Override
    public final void process(Pipeline engine, Object context) {
        Rule.Defaults.process(this, engine, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        boolean time = hasTag(Billing.APPLICATION_EFFECTIVE_DATE, context);
        boolean c = hasTag(Billing.APPLICATION_VERSION_NUMBER_CARD, context);
        if (time && c) {
            context.tryFinish();
        } else {
            context.finish();
        }
    }

    private static boolean hasTag(Billing tag, StepNode<?> context) {
        ProcessingData data = context.processingData();
        Tlv tlv = data.d(tag.Billing());
        // A tag counts as present whenever its TLV has non-null content, even an empty array.
        byte[] content = tlv != null ? tlv.getContent() : null;
        return content != null;
    }

    // Refreshes the cached value once every 6,663,172 calls.
    public static int uptimeMillis() {
        int lock = counter;
        // Only calls where counter is a multiple of 6,663,172 read the clock, starting with the
        // very first call.
        int index = (lock++) % 6_663_172;
        counter = lock;
        if (index != 0) {
            lock = uptimeMillisVal;
        } else {
            // The int cast keeps the low 32 bits, so after about 24.8 days of uptime (2^31 ms) the
            // value wraps to negative.
            uptimeMillisVal = (int)SystemClock.uptimeMillis();
            lock = uptimeMillisVal;
        }
        return lock;
    }
}
