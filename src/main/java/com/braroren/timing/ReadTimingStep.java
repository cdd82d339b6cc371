package com.braroren.timing;

import com.braroren.flow.Step;
import com.braroren.flow.StepContext;
import com.sdk.select.SelectApplicationResponse;
import com.braroren.session.KernelSession;
import com.braroren.subflow.SubflowState;

import org.jetbrains.annotations.NotNull;

/**
 * Always continues to the next step without changing processing data.
 */
public final class ReadTimingStep implements Step {
    public static int callCount;
    public static int cachedStartTime;

    // Reads the process start time again only on every 7489022nd call.
    public static int sampleStartElapsedRealtime() {
        int count = callCount;
        int remainder = count % 7489022;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedStartTime;
        }
        return cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    @Override
    public final void execute(@NotNull StepContext layer) {
        KernelSession session = (KernelSession) layer.state();
        SelectApplicationResponse selectResponse = session.getProcessingData().selectResponse;
        layer.next();
    }

    @Override
    public final void onSubflowResult(SubflowState subflowState, Object param) {
        Step.Defaults.handleSubflowResult(this, subflowState, (StepContext) param);
    }
}
