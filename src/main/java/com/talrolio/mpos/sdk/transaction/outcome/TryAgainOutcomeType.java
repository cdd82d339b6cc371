package com.talrolio.mpos.sdk.transaction.outcome;

/**
 * Why a transaction ends with try again: a regular retry, or the cardholder is to verify on the
 * device (CD-CVM) and present the card again.
 */
public enum TryAgainOutcomeType {
    REGULAR,
    CD_CVM
}
