package com.sdk.signature;

import be.zallelin.kiosk.data.CommonUtils;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;
import com.seltabex.config.SignatureAndNoCvmData;

import org.jetbrains.annotations.NotNull;

/**
 * Ends the flow with a signature outcome when the card requests a signature and the terminal
 * supports one; otherwise hands on to the next step unchanged.
 */
public final class SignatureStep implements Rule {
    public static int cachedRandom;
    public static int callCount;

    // Draws a new value only once every 5764196 calls; all other calls return the cached one.
    public static int cachedRandomInt() {
        int i = callCount;
        // Counting from zero, call 0 draws a fresh value and calls 1 through 5764195 reuse it;
        // call 5764196 draws again.
        int i2 = i % 5764196;
        callCount = i + 1;
        if (i2 != 0) {
            return cachedRandom;
        }
        return cachedRandom = CommonUtils.randomInt();
    }

    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode context) {
        SignatureAndNoCvmData data = (SignatureAndNoCvmData) context.data();
        boolean requested = data.signatureRequired;
        // Both flags must hold: a requested signature the terminal cannot take falls through to
        // tryFinish() with no outcome set.
        if (data.signatureRequired && data.signatureSupported) {
            context.processingData().outcomeParameters = new OutcomeParameters(null, null, CardholderVerificationMethod.SIGNATURE, new UiRequest(UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN, null, null, null, null, null, null, 126, null), null, null, null, null, null, null, 0L, null, 4083, null);
            // Return right after finish() so tryFinish() is not also called.
            context.finish();
            return;
        }
        context.tryFinish();
    }
}
