package com.sdk.pin;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.sdk.byteinfo.ByteInfo;
import com.sdk.cvm.CvmState;
import com.sdk.flow.ProcessingStep;
import com.s.ed.Resolver;
import com.sdk.flow.StepContext;
import com.sdk.flow.StepList;
import com.sdk.routing.CdCvmRoutingStep;
import com.sdk.signature.SignatureFallbackStep;
import com.sdk.signature.SignatureStep;
import com.sdk.signaturedata.SignatureData;
import com.seltabex.config.SignatureDataFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Picks the CVM path from the card's primary eighth bit and the terminal's online PIN support.
 */
public final class OnlinePinStep implements ProcessingStep {

    private final Resolver<SignatureData> signatureResolver;

    private OnlinePinStep(@NotNull Resolver<SignatureData> signatureResolver) {
        this.signatureResolver = signatureResolver;
    }

    /**
     * The default resolver supplies the SignatureData used by both signature branches.
     */
    public OnlinePinStep() {
        this(new SignatureDataFactory());
    }

    @Override // com.sdk.flow.ProcessingStep
    public final void handle(com.sdk.pipeline.Pipeline pipeline, Object obj) {
        ProcessingStep.DefaultImpls.handle(this, pipeline, (StepContext) obj);
    }

    @Override // com.sdk.flow.ProcessingStep
    public final void execute(@NotNull StepContext context) {
        // Bit clear: SignatureStep runs, then CdCvmRoutingStep, over the resolved SignatureData.
        if (!((CvmState) context.state()).cardQualifiers.isEighthPrimarySet()) {
            context.branch(this.signatureResolver, new StepList<>().add(new SignatureStep()).add(new CdCvmRoutingStep()));
            return;
        }
        // Bit set but online PIN unsupported: same pair, with SignatureFallbackStep first.
        if (!((CvmState) context.state()).transactionQualifiers.isOnlinePinSupported()) {
            context.branch(this.signatureResolver, new StepList<>().add(new SignatureFallbackStep()).add(new CdCvmRoutingStep()));
            return;
        }
        ((CvmState) context.state()).verificationResults.flags.set(ByteInfo.AnalysisField.THIRD, true);
        context.processingData().f = new OutcomeParameters(null, null, CardholderVerificationMethod.ONLINE_PIN, null, null, null, null, null, null, null, 0L, null, 4091, null);
        context.proceed();
    }
}
