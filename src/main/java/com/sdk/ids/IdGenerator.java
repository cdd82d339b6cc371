package com.sdk.ids;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out ids unique within the process.
 */
public final class IdGenerator {
    private static final AtomicInteger next = new AtomicInteger(1);

    private IdGenerator() {
    }

    public static int generate() {
        return next.getAndIncrement();
    }
}
