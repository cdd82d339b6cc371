package com.s.gz;

import com.app.threads.ThreadState;

import org.jetbrains.annotations.NotNull;

public final class ThreadStateFactory {
    private ThreadStateFactory() {
    }

    /** The owner's class and the thread it is made on. */
    @NotNull
    public static ThreadState create(@NotNull Object owner) {
        return new ThreadState(owner.getClass().getSimpleName(), Thread.currentThread().getName());
    }
}
