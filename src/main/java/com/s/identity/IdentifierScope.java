package com.s.identity;

import org.jetbrains.annotations.NotNull;

/**
 * The namespace of identifiers (of processes, state machines and their states).
 */
public final class IdentifierScope {
    private static final IdentifierScope DEFAULT = new IdentifierScope("default");

    @NotNull
    private final String name;

    private IdentifierScope(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    public static IdentifierScope getDefault() {
        return DEFAULT;
    }

    @Override
    public String toString() {
        return name;
    }
}
