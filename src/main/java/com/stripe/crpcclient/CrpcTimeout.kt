package com.stripe.crpcclient

import kotlin.time.Duration

/** Adjusts a deadline timeout for a single CRPC call. */
sealed interface CrpcTimeout {
    /** Use the default deadline. */
    object Default : CrpcTimeout

    /** Use [timeout] instead of the default deadline. */
    class Specified(val timeout: Duration) : CrpcTimeout {
        /**
         * Two Specified values are equal when their durations are equal, so the same timeout given
         * twice compares equal. hashCode follows the same rule.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Specified) return false
            return timeout == other.timeout
        }

        override fun hashCode(): Int = timeout.hashCode()

        override fun toString(): String = "Specified(timeout=$timeout)"
    }
}
