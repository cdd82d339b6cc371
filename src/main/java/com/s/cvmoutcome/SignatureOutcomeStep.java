/*
 * Second of the three CVM outcome steps that CvmSelectionStep chains. It sets a signature outcome
 * on the processing data and finishes the run when both isSignatureSupported and
 * isCvmFallbackToSignatureAllowed are true. Otherwise it passes on to CdCvmOutcomeStep through
 * tryFinish().
 */
package com.s.cvmoutcome;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.gardatia.engine.Rule;
import com.s.cvm.result.CdCvmMobileOnlyData;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class SignatureOutcomeStep implements Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object Invokable) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) Invokable);
    }

    @Override
    public final void evaluate(@NotNull final StepNode<?> chain) {
        CdCvmMobileOnlyData data = (CdCvmMobileOnlyData) chain.data();
        final boolean isSignatureAndNoCvm = data.isSignatureSupported;
        // Both isSignatureSupported and isCvmFallbackToSignatureAllowed must be true to finish with a signature
        // outcome. Any other combination falls through to the next step.
        if (data.isSignatureSupported && data.isCvmFallbackToSignatureAllowed) {
            // The new outcome replaces any outcomeParameters already on the processing data. Only
            // the SIGNATURE method, 0L and 4091 are filled in; every other argument is null.
            chain.processingData().outcomeParameters =
                    new OutcomeParameters(null, null,
                            CardholderVerificationMethod.SIGNATURE, null, null,
                            null, null, null, null, null, 0L, null, 4091, null);
            chain.finish();
        } else {
            chain.tryFinish();
        }
    }
}
