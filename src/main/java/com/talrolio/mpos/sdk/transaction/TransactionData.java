package com.talrolio.mpos.sdk.transaction;

import com.s.amount.Amount;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * The terminal's side of one transaction.
 */
public final class TransactionData {
    @NotNull
    private final Amount amountAuthorized;
    @NotNull
    private final TransactionType type;
    /** The transaction date (9A): the day the transaction was made, at its start. */
    @NotNull
    private final Date transactionDate;

    public TransactionData(@NotNull Amount amountAuthorized, @NotNull TransactionType type) {
        this.amountAuthorized = amountAuthorized;
        this.type = type;
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        this.transactionDate = today.getTime();
    }

    @NotNull
    public final Date getTransactionDate() {
        return transactionDate;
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
