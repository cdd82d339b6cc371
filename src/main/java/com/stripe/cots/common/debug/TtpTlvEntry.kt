/*
 * Serializable debug tag/value pair. Equality and hashing compare the byte array by its contents,
 * whereas the data-class defaults would compare array identity.
 */
package com.stripe.cots.common.debug

import java.io.Serializable
import java.util.Objects

data class TtpTlvEntry(val tag: Int, val value: ByteArray) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TtpTlvEntry
        if (tag != other.tag) return false
        if (!value.contentEquals(other.value)) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(tag, value.contentHashCode())
    }
}
