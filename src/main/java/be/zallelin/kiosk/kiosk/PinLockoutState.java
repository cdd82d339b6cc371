/*
 * An immutable pair of a failure count and a lock-until time as a long, with equality, hashing and
 * text built from both fields.
 */
package be.zallelin.kiosk.kiosk;

public final class PinLockoutState {
    public final int failures;
    public final long lockedUntilMs;

    public PinLockoutState(int failures, long lockedUntilMs) {
        this.failures = failures;
        this.lockedUntilMs = lockedUntilMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PinLockoutState)) {
            return false;
        }
        PinLockoutState other = (PinLockoutState) o;
        if (failures != other.failures) {
            return false;
        }
        return lockedUntilMs == other.lockedUntilMs;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * failures + Long.hashCode(lockedUntilMs), which XORs the high and low 32
        // bits. For example, failures 2 and lockedUntilMs 0 give 62.
        int i = Integer.hashCode(failures) * 31;
        return Long.hashCode(lockedUntilMs) + i;
    }

    @Override
    public final String toString() {
        return "PinLockoutState(failures=" + failures + ", lockedUntilMs=" + lockedUntilMs + ")";
    }
}
