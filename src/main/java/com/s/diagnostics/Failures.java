package com.s.diagnostics;

/**
 * Marks where a caught failure is dropped and a fallback value used instead.
 */
public final class Failures {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
