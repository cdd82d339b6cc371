package com.talrolio.mpos.sdk.transaction;

import com.s.amount.Amount;

import org.jetbrains.annotations.NotNull;

/**
 * The terminal's side of one transaction.
 */
public final class TransactionData {
    @NotNull
    private final Amount amountAuthorized;
    @NotNull
    private final TransactionType type;

    public TransactionData(@NotNull Amount amountAuthorized, @NotNull TransactionType type) {
        this.amountAuthorized = amountAuthorized;
        this.type = type;
    }

    @NotNull
    public final TransactionType getType() {
        return type;
    }

    @NotNull
    public final Amount getAmountAuthorized() {
        return amountAuthorized;
    }
}
