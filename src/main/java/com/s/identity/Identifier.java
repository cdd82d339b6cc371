package com.s.identity;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

/**
 * The name of a process, a state machine, a state or a message type within its scope; equal when
 * scope and name are.
 */
public final class Identifier {
    @NotNull
    private final IdentifierScope scope;
    @NotNull
    private final String name;

    public Identifier(@NotNull IdentifierScope scope, @NotNull String name) {
        this.scope = scope;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier && ((Identifier) other).scope == scope && ((Identifier) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scope, name);
    }

    @Override
    public String toString() {
        return scope + ":" + name;
    }
}
