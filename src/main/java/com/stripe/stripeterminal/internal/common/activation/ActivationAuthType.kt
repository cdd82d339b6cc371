package com.stripe.stripeterminal.internal.common.activation

/**
 * Which credentials a reader activation may use.
 */
enum class ActivationAuthType {
    /** A new connection token, or the stored local session token when none can be had. */
    CONNECTION_TOKEN_OR_LOCAL_SESSION_TOKEN,
}
