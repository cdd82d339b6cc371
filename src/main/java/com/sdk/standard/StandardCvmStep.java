package com.sdk.standard;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.gardatia.engine.Rule;
import com.s.ed.TransactionStep;
import com.sdk.execution.StepNode;
import com.seltabex.config.SignatureAndNoCvmData;
import com.shared.bits.ByteInfo;

import org.jetbrains.annotations.NotNull;

/**
 * The last CVM choice when neither online PIN, signature nor CD-CVM applies: no CVM when the card
 * allows fallback to it and the terminal takes no CVM; otherwise cardholder verification failed
 * (TVR byte 3 b8) and the transaction goes on to its outcome.
 */
public final class StandardCvmStep implements Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode context) {
        SignatureAndNoCvmData data = (SignatureAndNoCvmData) context.data();
        if (data.cvmFallbackToNoCvmAllowed && data.noCvmRequired) {
            context.processingData().outcomeParameters = new OutcomeParameters(null, null, CardholderVerificationMethod.NO_CVM, null, null, null, null, null, null, null, 0L, null, 4091, null);
            context.finish();
            return;
        }
        context.processingData().j().analysisFlags.setBit(ByteInfo.AnalysisField.EIGHTH, true);
        context.moveTo(TransactionStep.OUTCOME, null);
    }
}
