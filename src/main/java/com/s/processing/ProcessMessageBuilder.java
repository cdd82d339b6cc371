package com.s.processing;

import com.gardatia.kernel.DeviceMap;
import com.sdk.ids.StateId;
import com.s.message.ProcessMessage;
import com.sdk.message.ErrorPayload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the messages a reader flow sends its process: a result (data objects, finished or not) or
 * an error.
 */
public final class ProcessMessageBuilder {
    @NotNull
    private final StateId process;

    public ProcessMessageBuilder(@NotNull StateId process) {
        this.process = process;
    }

    @NotNull
    public final ProcessMessage buildMessage(@Nullable Object context, @Nullable DeviceMap tags, boolean finished) {
        return new ProcessMessage(process, context, null, tags, finished, null);
    }

    @NotNull
    public final ProcessMessage buildErrorMessage(@Nullable Object context, @NotNull ErrorPayload payload) {
        return new ProcessMessage(process, context, null, null, false, payload);
    }
}
