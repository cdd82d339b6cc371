package com.stripe.uuid

/**
 * Generates unique ids for records, each starting with the prefix of its kind.
 */
interface UuidGenerator {
    fun generate(prefix: UuidPrefix): String
}

enum class UuidPrefix(val value: String) {
    LOG_EVENT("log_"),
    PAYMENT_STATE_RESET("psr_"),
}
