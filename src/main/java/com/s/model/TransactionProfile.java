package com.s.model;

import org.jetbrains.annotations.NotNull;

/**
 * A named transaction profile the host sets on the transaction data.
 */
public final class TransactionProfile {
    @NotNull
    public final String name;

    public TransactionProfile(@NotNull String name) {
        this.name = name;
    }
}
