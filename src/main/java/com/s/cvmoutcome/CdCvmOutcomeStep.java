package com.s.cvmoutcome;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.gardatia.engine.Rule;
import com.s.ed.TransactionStep;
import com.shared.bits.ByteInfo;
import com.s.cvm.result.CdCvmMobileOnlyData;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

/**
 * Last step of the CVM selection chain. It never calls tryFinish(), so every run that reaches it ends
 * here, either by finishing or by moving to OUTCOME.
 */
public final class CdCvmOutcomeStep implements Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object Invokable) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) Invokable);
    }

    @Override
    public final void evaluate(@NotNull final StepNode<?> chain) {
        CdCvmMobileOnlyData data = (CdCvmMobileOnlyData) chain.data();
        final boolean isCdCvmMobileOnly = data.isCvmFallbackToNoCvmAllowed;
        // A confirmation-code outcome is only set when isCvmFallbackToNoCvmAllowed and isCcvPerformed
        // both hold and isCvmRequired does not.
        if (data.isCvmFallbackToNoCvmAllowed && data.isCcvPerformed
                && !data.isCvmRequired) {
            chain.processingData().outcomeParameters =
                    new OutcomeParameters(null, null,
                            CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED, null, null,
                            null, null, null, null, null, 0L, null, 4091, null);
            chain.finish();
        } else {
            // The EIGHTH flag is recorded before the transition, so it is already set when the
            // chain leaves this step.
            chain.processingData().j().analysisFlags
                    .setBit(ByteInfo.AnalysisField.EIGHTH, true);
            chain.moveTo(TransactionStep.OUTCOME, null);
        }
    }
}
