/*
 * An immutable result that pairs an expiry flag with an error code, and compares, hashes and
 * prints by both fields. Two failures with the same flag and the same code are equal.
 */
package be.zallelin.kiosk.flow;

import be.zallelin.kiosk.data.ErrorCode;

public final class Failed implements FlowResult {
    public final boolean expired;
    public final ErrorCode error;

    public Failed(boolean expired, ErrorCode error) {
        this.expired = expired;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Failed)) {
            return false;
        }
        Failed other = (Failed) o;
        if (expired != other.expired) {
            return false;
        }
        // Error codes are compared by identity, which is enough for enum constants; two null codes
        // count as equal.
        return error == other.error;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(expired) + hash(error), and a null error adds 0.
        int i = Boolean.hashCode(expired) * 31;
        ErrorCode error = this.error;
        return i + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "Failed(expired=" + expired + ", error=" + error + ")";
    }
}
