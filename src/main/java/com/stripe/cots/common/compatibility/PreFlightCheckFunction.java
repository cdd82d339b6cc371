/*
 * A Function0 that runs one of four PreFlightChecks evaluations on the stored checks instance,
 * chosen by checkIndex when invoke is called.
 */
package com.stripe.cots.common.compatibility;

import kotlin.jvm.functions.Function0;

public final class PreFlightCheckFunction implements Function0 {
    public final int checkIndex;

    public final PreFlightChecks checks;

    public PreFlightCheckFunction(PreFlightChecks checks, int checkIndex) {
        this.checkIndex = checkIndex;
        this.checks = checks;
    }

    @Override
    public final Object invoke() {
        // Index 0, 1 and 2 pick the first three checks; any other value, including negatives or
        // numbers above 3, falls to the fourth.
        switch (this.checkIndex) {
            case 0:
                return PreFlightChecks.evaluateFirstCheck(this.checks);
            case 1:
                return PreFlightChecks.evaluateSecondCheck(this.checks);
            case 2:
                return PreFlightChecks.evaluateThirdCheck(this.checks);
            default:
                return PreFlightChecks.evaluateFourthCheck(this.checks);
        }
    }
}
