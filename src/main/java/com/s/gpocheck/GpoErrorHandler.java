package com.s.gpocheck;

import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError;
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType;
import com.s.flow.FlowContext;
import com.s.flow.Outcomes;
import com.s.flow.Step;

import org.jetbrains.annotations.NotNull;

public final class GpoErrorHandler implements Step {

    @Override
    public final void execute(com.s.task.TaskRunner runner, Object obj) {
        Step.DefaultImpls.execute(this, runner, (FlowContext) obj);
    }

    @Override
    public final void run(@NotNull FlowContext context) {
        GetProcessingOptionsError error = ((com.s.gpo.GpoResponse) context.getState()).error;
        if (error == null) {
            // A failure that carries no error object ends the application.
            Outcomes.DefaultImpls.endApplication(context, 0, null, false, 7);
        } else {
            // Either command-not-allowed variant asks for a CD_CVM retry. Any other error aborts
            // the transaction.
            if (error.isErrorCommandNotAllowedDisplayNotPresent() || error.isErrorCommandNotAllowedDisplayPresent()) {
                error.getStatusWord();
                context.tryAgain(TryAgainOutcomeType.CD_CVM);
            } else {
                error.getStatusWord();
                context.abort();
            }
        }
    }
}
