package com.stripe.cots.pin

/**
 * The key box the secure PIN block is built with failed.
 */
class ZKeyBoxException : Exception()
