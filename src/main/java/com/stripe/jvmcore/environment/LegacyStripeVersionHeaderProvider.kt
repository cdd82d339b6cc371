package com.stripe.jvmcore.environment

/**
 * Gives the API version header of the older REST requests; no member of it is named yet.
 */
interface LegacyStripeVersionHeaderProvider
