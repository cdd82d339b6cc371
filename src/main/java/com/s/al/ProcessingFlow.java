package com.s.al;

import com.s.at.KernelListener;
import com.s.transaction.Transaction;

import emv.candidate.KernelCombination;

import org.jetbrains.annotations.NotNull;

public interface ProcessingFlow {

    /**
     * Runs the extended processing chain.
     * @param transaction the transaction to process
     */
    void startExtendedProcessing(@NotNull Transaction transaction);

    /**
     * Runs the preparation chain.
     * @param transaction the transaction to prepare
     */
    void prepare(@NotNull Transaction transaction);

    /**
     * Continues processing of a transaction.
     * @param transaction the transaction to continue
     */
    void continueProcessing(@NotNull Transaction transaction);

    /**
     * Runs the processing chain.
     * @param transaction the transaction to process
     */
    void startProcessing(@NotNull Transaction transaction);

    /**
     * Registers the handler for a kernel combination.
     * @param key the kernel combination
     * @param value the handler to run when a candidate matches the kernel
     */
    void registerHandler(@NotNull KernelCombination key, @NotNull KernelListener value);
}
