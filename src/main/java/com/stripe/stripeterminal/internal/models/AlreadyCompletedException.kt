package com.stripe.stripeterminal.internal.models

/**
 * The cause of a cancel that came after its operation had completed.
 */
internal class AlreadyCompletedException : Exception("Operation already completed")
