package com.talrolio.mpos.sdk.transaction;

import com.galvevik.util.BytesKt;
import com.s.amount.Amount;

import java.util.Calendar;
import java.util.Currency;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The terminal's side of one transaction.
 */
public final class TransactionData {
    @NotNull
    private final Amount amountAuthorized;
    /** The cashback part of the amount (Amount, Other), none without cashback. */
    @Nullable
    private final Amount cashbackAmount;
    /** The transaction currency (5F2A). */
    private final Currency currency;
    @NotNull
    private final TransactionType type;
    /** The transaction date (9A): the day the transaction was made, at its start. */
    @NotNull
    private final Date transactionDate;

    public TransactionData(@NotNull Amount amountAuthorized, @NotNull TransactionType type) {
        this(amountAuthorized, null, null, type);
    }

    public TransactionData(@NotNull Amount amountAuthorized, @Nullable Amount cashbackAmount, Currency currency,
            @NotNull TransactionType type) {
        this.amountAuthorized = amountAuthorized;
        this.cashbackAmount = cashbackAmount;
        this.currency = currency;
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

    @Nullable
    public final Amount getCashbackAmount() {
        return cashbackAmount;
    }

    public final Currency getCurrency() {
        return currency;
    }

    /** Amount, Authorised (9F02): n12 in the currency's minor unit. */
    @NotNull
    public final byte[] getEmvAmountAuthorized() {
        return toEmvAmount(amountAuthorized);
    }

    /** Amount, Other (9F03): n12 in the currency's minor unit, zero without cashback. */
    @NotNull
    public final byte[] getEmvCashbackAuthorized() {
        return toEmvAmount(cashbackAmount != null ? cashbackAmount : new Amount(java.math.BigDecimal.ZERO));
    }

    private byte[] toEmvAmount(@NotNull Amount amount) {
        return BytesKt.toBcd(amount.getValue(), 6, currency != null ? currency.getDefaultFractionDigits() : 2);
    }
}
