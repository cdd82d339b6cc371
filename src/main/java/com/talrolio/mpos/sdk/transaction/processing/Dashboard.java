package com.talrolio.mpos.sdk.transaction.processing;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.TransactionData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Pre-processing state: a pairs each combination (CombinationConfiguration) with its indicators (a_2), b is the transaction and c
 * the reader's combinations.
 */
public final class Dashboard {
    @NotNull
    public final ArrayList<Pair<CombinationConfiguration, a_2>> a = new ArrayList<>();
    @NotNull
    public final TransactionData b;
    @NotNull
    public final List<CombinationConfiguration> c;

    public Dashboard(@NotNull TransactionData b, @NotNull List<CombinationConfiguration> c) {
        this.b = b;
        this.c = c;
    }
}
