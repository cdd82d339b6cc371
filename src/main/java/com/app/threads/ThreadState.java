package com.app.threads;

import org.jetbrains.annotations.NotNull;

/**
 * The thread a component was made on.
 */
public final class ThreadState {
    @NotNull
    public final String owner;
    @NotNull
    public final String thread;

    public ThreadState(@NotNull String owner, @NotNull String thread) {
        this.owner = owner;
        this.thread = thread;
    }
}
