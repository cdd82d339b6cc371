/*
 * Gates the step on one TLV value and also serves a cached random int. evaluate lets the chain
 * continue only when the TLV from o() holds exactly the single byte 2 and the card features have
 * data. In every other case it clears field a of the delegate, sets b and finishes. nextRandomId
 * does not depend on evaluate and uses only the two static fields.
 */
package com.s.cp;

import be.zallelin.kiosk.data.CommonUtils;

import com.app.options.CardFeatureData;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.talrolio.mpos.sdk.transaction.processing.b_2;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class TlvValueCheck implements Rule {

    private final byte marker = (byte) 2;

    public static int counter;
    public static int randomId;

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        ProcessingData data = context.processingData();
        Tlv object = data.o();
        CardFeatureData cardFeatures = data.q();
        if (object != null) {
            Object content = object.getContent();
        }
        byte[] bytes;
        // Arrays.equals also requires the content length to be exactly one, so content {2, 0} or
        // an empty array both fail the check.
        if (object != null && (bytes = object.getContent()) != null && Arrays.equals(bytes, new byte[]{marker}) && cardFeatures != null && cardFeatures.hasData) {
            context.tryFinish();
        } else {
            b_2 delegate = data.N;
            delegate.a = null;
            delegate.b = true;
            context.finish();
        }
    }

    // Refreshes the cached value once every 8,271,367 calls.
    public static int nextRandomId() {
        int lock = counter;
        // Example: counter 0 gives index 0 and a fresh value. Counters 1 through 8,271,366 reuse
        // that value, and counter 8,271,367 gives index 0 again and refreshes it.
        int index = (lock++) % 8_271_367;
        counter = lock;
        if (index != 0) {
            lock = randomId;
        } else {
            randomId = CommonUtils.randomInt();
            lock = randomId;
        }
        return lock;
    }

    @Override
    public final void process(Pipeline engine, Object context) {
        Rule.Defaults.process(this, engine, (StepNode<?>) context);
    }
}
