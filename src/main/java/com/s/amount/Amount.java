package com.s.amount;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

/**
 * A money amount in the transaction currency's major unit.
 */
public final class Amount {
    @NotNull
    private final BigDecimal value;

    public Amount(@NotNull BigDecimal value) {
        this.value = value;
    }

    @NotNull
    public final BigDecimal getValue() {
        return value;
    }
}
