/*
 * A rule that only tries to finish, whatever selection response is stored. It also keeps a cached
 * process start time that is refreshed only at long intervals of calls.
 */
package com.braroren.timing;

import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;
import com.sdk.select.SelectApplicationResponse;

import org.jetbrains.annotations.NotNull;

public final class ReadTimingStep implements Rule {
    public static int callCount;
    /**
     * Last start time read, narrowed from long milliseconds to int.
     */
    public static int cachedStartTime;

    // Reads the process start time again only on every 7489022nd call.
    public static int sampleStartElapsedRealtime() {
        int count = callCount;
        // Count 0 reads the time; the next 7489021 calls return the cache.
        int remainder = count % 7489022;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedStartTime;
        }
        return cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> layer) {
        SelectApplicationResponse selectResponse = layer.processingData().j;
        // No branch here: the step never moves elsewhere.
        layer.tryFinish();
    }

    @Override
    public final void process(Pipeline pipeline, Object param) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) param);
    }
}
