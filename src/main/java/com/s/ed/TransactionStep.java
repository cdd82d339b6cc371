package com.s.ed;

/**
 * Where a transaction goes when a step leaves the steps of its chain (OutcomeHandler.moveTo).
 */
public enum TransactionStep {
    /** The transaction ends (End Application). */
    END,
    /** On to the outcome with what the steps have set so far. */
    OUTCOME,
    /** The processing failed. */
    FAILED,
    /** The card's data failed validation. */
    DATA_VALIDATION,
    /** No candidate application is left to select. */
    NO_MORE_CANDIDATES,
    /** The candidate list is empty. */
    EMPTY_CANDIDATE_LIST
}
