package com.sdk.signature;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.sdk.flow.ProcessingStep;
import com.sdk.flow.StepContext;
import com.sdk.signaturedata.SignatureData;

import org.jetbrains.annotations.NotNull;

/**
 * Gives the same signature outcome as SignatureStep, but gated on fallback being allowed.
 * OnlinePinStep runs it when the card asks for online PIN and the terminal lacks it.
 */
public final class SignatureFallbackStep implements ProcessingStep {
    @Override // com.sdk.flow.ProcessingStep
    public final void handle(com.sdk.pipeline.Pipeline pipeline, Object obj) {
        ProcessingStep.DefaultImpls.handle(this, pipeline, (StepContext) obj);
    }

    @Override // com.sdk.flow.ProcessingStep
    public final void execute(@NotNull StepContext context) {
        SignatureData data = (SignatureData) context.state();
        boolean allowed = data.signatureFallbackAllowed;
        // Both flags must hold; otherwise the flow proceeds with no outcome from this step.
        if (data.signatureFallbackAllowed && data.signatureSupported) {
            context.processingData().f = new OutcomeParameters(null, null, CardholderVerificationMethod.SIGNATURE, new UiRequest(UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN, null, null, null, null, null, null, 126, null), null, null, null, null, null, null, 0L, null, 4083, null);
            context.complete();
            return;
        }
        context.proceed();
    }
}
