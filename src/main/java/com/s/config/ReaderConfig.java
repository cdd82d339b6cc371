package com.s.config;

import com.sdk.ids.StateId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What a reader flow is started with: the id of its process (and the alternate one it also answers
 * to), and the process contexts of its results and its errors.
 */
public final class ReaderConfig {
    @NotNull
    private final StateId processId;
    @NotNull
    private final StateId alternateId;
    @Nullable
    private final Object context;
    @Nullable
    private final Object errorContext;

    public ReaderConfig(@NotNull StateId processId, @NotNull StateId alternateId, @Nullable Object context,
            @Nullable Object errorContext) {
        this.processId = processId;
        this.alternateId = alternateId;
        this.context = context;
        this.errorContext = errorContext;
    }

    @NotNull
    public final StateId getProcessId() {
        return processId;
    }

    @NotNull
    public final StateId getAlternateId() {
        return alternateId;
    }

    @Nullable
    public final Object getContext() {
        return context;
    }

    @Nullable
    public final Object getErrorContext() {
        return errorContext;
    }
}
