package com.s.cvmoutcome;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.s.analysis.AnalysisFlags;
import com.s.chain.ChainContext;
import com.s.chain.ChainStep;
import com.s.ed.TransactionStep;
import com.s.chain.Transitions;
import com.s.cvm.result.CdCvmMobileOnlyData;
import com.s.events.Event;

import org.jetbrains.annotations.NotNull;

/**
 * Last step of the CVM selection chain. It never calls next(), so every run that reaches it ends
 * here, either by finishing or by moving to OUTCOME.
 */
public final class CdCvmOutcomeStep implements ChainStep {
    @Override
    public final void onEvent(final Event event, Object Invokable) {
        ChainStep.DefaultImpls.onEvent(this, event, (ChainContext) Invokable);
    }

    @Override
    public final void execute(@NotNull final ChainContext chain) {
        CdCvmMobileOnlyData data = (CdCvmMobileOnlyData) chain.currentData();
        final boolean isCdCvmMobileOnly = data.noCvmFallback;
        // A confirmation-code outcome is only set when noCvmFallback and cdCvmPerformed both hold
        // and cvmRequired does not.
        if (data.noCvmFallback && data.cdCvmPerformed
                && !data.cvmRequired) {
            chain.dataSource().outcomeParameters =
                    new OutcomeParameters(null, null,
                            CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED, null, null,
                            null, null, null, null, null, 0L, null, 4091, null);
            chain.finish();
        } else {
            // The EIGHTH flag is recorded before the transition, so it is already set when the
            // chain leaves this step.
            chain.dataSource().analysisState().analysisFlags
                    .setFlag(AnalysisFlags.AnalysisField.EIGHTH, true);
            Transitions.Defaults.moveTo(chain, TransactionStep.OUTCOME, null, false, 6);
        }
    }
}
