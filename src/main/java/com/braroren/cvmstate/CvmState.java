package com.braroren.cvmstate;

/**
 * What NoCvmOutcomeStep decides from: the transaction goes online, and no cardholder verification
 * is needed for it.
 */
public final class CvmState {
    public final boolean onlineFlow;
    public final boolean noCvm;

    public CvmState(boolean onlineFlow, boolean noCvm) {
        this.onlineFlow = onlineFlow;
        this.noCvm = noCvm;
    }
}
