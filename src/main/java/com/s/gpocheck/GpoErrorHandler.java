/*
 * Routes a transaction on the error held in its GPO response. No error moves to END, either
 * command-not-allowed error asks for a retry with the CD CVM outcome, and any other error moves to
 * FAILED.
 */
package com.s.gpocheck;

import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError;
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType;
import com.gardatia.engine.Rule;
import com.s.ed.TransactionStep;
import com.sdk.execution.StepNode;
import com.sdk.gpo.GetProcessingOptionsResponse;

import org.jetbrains.annotations.NotNull;

public final class GpoErrorHandler implements Rule {

    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        // The step data must be a GetProcessingOptionsResponse and its error a
        // GetProcessingOptionsError, or the casts throw.
        GetProcessingOptionsError error = (GetProcessingOptionsError) ((GetProcessingOptionsResponse) context.data()).getError();
        if (error == null) {
            context.moveTo(TransactionStep.END, null);
        } else {
            // The display-present and display-not-present variants get the same retry.
            if (error.isErrorCommandNotAllowedDisplayNotPresent() || error.isErrorCommandNotAllowedDisplayPresent()) {
                error.getStatusWord();
                context.tryAgain(TryAgainOutcomeType.CD_CVM);
            } else {
                error.getStatusWord();
                context.moveTo(TransactionStep.FAILED, null);
            }
        }
    }
}
