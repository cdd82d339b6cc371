package com.talrolio.mpos.sdk.transaction;

import com.s.amount.Amount;

import org.jetbrains.annotations.NotNull;

/**
 * The terminal's side of one transaction.
 */
public final class TransactionData {
    @NotNull
    private final Amount amountAuthorized;

    public TransactionData(@NotNull Amount amountAuthorized) {
        this.amountAuthorized = amountAuthorized;
    }

    @NotNull
    public final Amount getAmountAuthorized() {
        return amountAuthorized;
    }
}
