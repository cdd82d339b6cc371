package com.stripe.restclient

/**
 * How the POS integrates with the SDK; no caller names a kind yet.
 */
enum class IntegrationType
