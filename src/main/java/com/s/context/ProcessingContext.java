package com.s.context;

import com.talrolio.mpos.sdk.transaction.TransactionData;

import org.jetbrains.annotations.NotNull;

/**
 * What a step sees while it runs: the transaction, the data its chain works on, and the ways to
 * leave the step (proceed to the next step, or stop the chain).
 */
public interface ProcessingContext {
    @NotNull
    TransactionData getTransactionData();

    Object processingData();

    void proceed();

    void stop();
}
