package com.s.cvmoutcome;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.s.chain.ChainContext;
import com.s.chain.ChainStep;
import com.s.cvm.result.CdCvmMobileOnlyData;
import com.s.events.Event;

import org.jetbrains.annotations.NotNull;

/**
 * Second step of the CVM selection chain. When it passes, the CD-CVM step decides.
 */
public final class SignatureOutcomeStep implements ChainStep {
    @Override
    public final void onEvent(final Event event, Object Invokable) {
        ChainStep.DefaultImpls.onEvent(this, event, (ChainContext) Invokable);
    }

    @Override
    public final void execute(@NotNull final ChainContext chain) {
        CdCvmMobileOnlyData data = (CdCvmMobileOnlyData) chain.currentData();
        final boolean isSignatureAndNoCvm = data.signatureRequired;
        // Both signatureRequired and signatureFallback must be true to finish with a signature
        // outcome. Any other combination falls through to the next step.
        if (data.signatureRequired && data.signatureFallback) {
            chain.dataSource().outcomeParameters =
                    new OutcomeParameters(null, null,
                            CardholderVerificationMethod.SIGNATURE, null, null,
                            null, null, null, null, null, 0L, null, 4091, null);
            chain.finish();
        } else {
            chain.next();
        }
    }
}
