package com.stripe.stripeterminal.internal.common

/**
 * Tells the tap-to-pay adapter how the active reader is connected; handed to it when the
 * component builds it, no member of it is read yet.
 */
interface ActiveConnectionTypeProvider
