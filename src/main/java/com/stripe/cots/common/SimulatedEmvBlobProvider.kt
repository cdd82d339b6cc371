package com.stripe.cots.common

/**
 * Gives the EMV data of the simulated card, read anew on each call so that later changes of the
 * simulator configuration are seen.
 */
typealias SimulatedEmvBlobProvider = () -> String
