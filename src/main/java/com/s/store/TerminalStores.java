/*
 * Holds the three TagStores a kernel uses. They are fixed at construction and handed out by
 * getters as the same references, so all callers share and write into the same stores.
 */
package com.s.store;

import org.jetbrains.annotations.NotNull;

/**
 * The kernel's three stores: what the card and SDK exchanged, the terminal's configuration and the
 * current transaction's data.
 */
public final class TerminalStores {
    @NotNull
    private final TagStore sdkConnection;
    @NotNull
    private final TagStore terminalDataStore;
    @NotNull
    private final TagStore transactionDataStore;

    /**
     * The references are kept as given; passing one TagStore twice makes two getters return the
     * same store.
     */
    public TerminalStores(@NotNull TagStore sdkConnection, @NotNull TagStore terminalDataStore, @NotNull TagStore transactionDataStore) {
        this.sdkConnection = sdkConnection;
        this.terminalDataStore = terminalDataStore;
        this.transactionDataStore = transactionDataStore;
    }

    @NotNull
    public final TagStore getSdkConnection() {
        return sdkConnection;
    }

    @NotNull
    public final TagStore getTerminalDataStore() {
        return terminalDataStore;
    }

    @NotNull
    public final TagStore getTransactionDataStore() {
        return transactionDataStore;
    }
}
