package com.stripe.jvmcore.restclient

/**
 * A client of the payment API's REST endpoints; no request of it is named yet.
 */
interface RestClient
