package com.braroren.cvm;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.braroren.cvmstate.CvmState;
import com.braroren.flow.Step;
import com.braroren.flow.StepContext;
import com.braroren.subflow.SubflowState;

import org.jetbrains.annotations.NotNull;

/**
 * Ends the flow with a NO_CVM outcome when the online flow needs no cardholder verification;
 * otherwise it proceeds.
 */
public final class NoCvmOutcomeStep implements Step {
    public static int cachedThreadId;
    public static int callCount;

    @Override
    public final void execute(@NotNull StepContext layer) {
        CvmState processing = (CvmState) layer.state();
        boolean isOnlineFlow = processing.onlineFlow;
        // Both onlineFlow and noCvm must be set; either one alone proceeds.
        if (processing.onlineFlow &&
                processing.noCvm) {
            // This replaces any outcome parameters set earlier.
            layer.processingData().outcomeParameters = new OutcomeParameters(null, null,
                    CardholderVerificationMethod.NO_CVM, null, null, null, null,
                    null, null, null, 0L, null, 4091, null);
            // It finishes instead of proceeding, so later steps do not run.
            layer.finish();
        } else
            layer.proceed();
    }

    @Override
    public final void onSubflowResult(SubflowState subflowState, Object param) {
        Step.Defaults.handleSubflowResult(this, subflowState, (StepContext) param);
    }

    // Reads the thread id again only on every 5081956th call.
    public static int sampleThreadId() {
        int count = callCount;
        int remainder = count % 5081956;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = android.os.Process.myTid();
    }
}
