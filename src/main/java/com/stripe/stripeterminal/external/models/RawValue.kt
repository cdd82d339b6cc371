/*
 * Wraps a byte array so that equality and hashing follow its contents, not the identity of the
 * array.
 */
package com.stripe.stripeterminal.external.models

internal class RawValue(val bytes: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RawValue

        return bytes.contentEquals(other.bytes)
    }

    /**
     * Hashes the contents so that equal values give equal hash codes, as equals requires.
     */
    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }
}
