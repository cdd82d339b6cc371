package com.sdk.cdcvm;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.gardatia.engine.Rule;
import com.sdk.cvm.CvmState;
import com.sdk.execution.StepNode;
import com.shared.bits.ByteInfo;

import org.jetbrains.annotations.NotNull;

/**
 * The cardholder was verified on the consumer device (CD-CVM performed, and the reader supports it):
 * marks cardholder verification as performed and ends with a confirmation-code outcome.
 */
public final class CdCvmStep implements Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode context) {
        ((CvmState) context.data()).cvmMarker.flags.setBit(ByteInfo.AnalysisField.SEVENTH, true);
        context.processingData().outcomeParameters = new OutcomeParameters(null, null, CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED, null, null, null, null, null, null, null, 0L, null, 4091, null);
        context.finish();
    }
}
