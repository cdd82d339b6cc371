package com.stripe.stripeterminal.internal.common.terminalsession.activate

/**
 * The backend readers are activated through.
 */
internal interface ActivationBackend
