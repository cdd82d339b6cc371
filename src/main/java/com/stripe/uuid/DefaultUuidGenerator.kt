package com.stripe.uuid

import java.util.UUID

class DefaultUuidGenerator : UuidGenerator {
    /**
     * Generates a UUID string prefixed with the provided [UuidPrefix].
     * Returns a string combining the UuidPrefix value and a random UUID.
     */
    override fun generate(prefix: UuidPrefix): String {
        // The prefix value is followed directly by the 36-character UUID, with no separator.
        return prefix.value + UUID.randomUUID().toString()
    }
}
