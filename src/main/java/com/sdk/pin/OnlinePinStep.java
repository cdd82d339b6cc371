/*
 * Chooses online PIN as the verification method, or hands over to a signature chain when it can't.
 * The card's primary qualifier byte and online-PIN support decide which. Each signature branch
 * runs a child chain, a signature step followed by CdCvmRoutingStep, fed with data from
 * signatureResolver.
 */
package com.sdk.pin;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.shared.bits.ByteInfo;
import com.sdk.cvm.CvmState;
import com.s.ed.Resolver;
import com.sdk.execution.StepNode;
import com.sdk.routing.CdCvmRoutingStep;
import com.sdk.signature.SignatureFallbackStep;
import com.sdk.signature.SignatureStep;
import com.seltabex.config.SignatureAndNoCvmData;
import com.seltabex.config.SignatureDataFactory;

import org.jetbrains.annotations.NotNull;

public final class OnlinePinStep implements Rule {

    private final Resolver<SignatureAndNoCvmData> signatureResolver;

    /**
     * Lets the caller supply the signature data source directly; the public constructor uses a
     * SignatureDataFactory.
     */
    private OnlinePinStep(@NotNull Resolver<SignatureAndNoCvmData> signatureResolver) {
        this.signatureResolver = signatureResolver;
    }

    public OnlinePinStep() {
        this(new SignatureDataFactory());
    }

    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode context) {
        // Online PIN is attempted only when the card sets the eighth bit of its primary byte;
        // otherwise the plain signature chain runs.
        if (!((CvmState) context.data()).cardQualifiers.isEighthPrimarySet()) {
            context.child(this.signatureResolver, new RuleChain().add(new SignatureStep()).add(new CdCvmRoutingStep()));
            return;
        }
        // The card asks for online PIN, but the transaction qualifiers don't report support for
        // it, so the signature fallback chain runs.
        if (!((CvmState) context.data()).transactionQualifiers.isOnlinePinSupported()) {
            context.child(this.signatureResolver, new RuleChain().add(new SignatureFallbackStep()).add(new CdCvmRoutingStep()));
            return;
        }
        ((CvmState) context.data()).verificationResults.analysisFlags.setBit(ByteInfo.AnalysisField.THIRD, true);
        context.processingData().outcomeParameters = new OutcomeParameters(null, null, CardholderVerificationMethod.ONLINE_PIN, null, null, null, null, null, null, null, 0L, null, 4091, null);
        context.tryFinish();
    }
}
