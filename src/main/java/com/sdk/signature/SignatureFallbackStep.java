/*
 * Sets a signature outcome with an APPROVED_PLEASE_SIGN screen, then finishes, when the data
 * allows falling back to signature and signature is supported. If either flag is false, it sets no
 * outcome and calls tryFinish() instead.
 */
package com.sdk.signature;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;
import com.seltabex.config.SignatureAndNoCvmData;

import org.jetbrains.annotations.NotNull;

public final class SignatureFallbackStep implements Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode context) {
        SignatureAndNoCvmData data = (SignatureAndNoCvmData) context.data();
        boolean allowed = data.cvmFallbackToSignatureAllowed;
        if (data.cvmFallbackToSignatureAllowed && data.signatureSupported) {
            // This replaces any outcome already on the processing data. finish() follows at once,
            // and the return keeps tryFinish() from also running.
            context.processingData().outcomeParameters = new OutcomeParameters(null, null, CardholderVerificationMethod.SIGNATURE, new UiRequest(UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN, null, null, null, null, null, null, 126, null), null, null, null, null, null, null, 0L, null, 4083, null);
            context.finish();
            return;
        }
        context.tryFinish();
    }
}
