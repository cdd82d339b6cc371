package com.stripe.logging.terminal.contracts

import com.stripe.logging.terminal.log.SimpleLogger

/**
 * The logger contract the offline storage names; the same thing as [SimpleLogger].
 */
typealias Logger<T, R> = SimpleLogger<T, R>
