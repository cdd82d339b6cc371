/*
 * Holds an SDK type and version as a value: instances with equal strings are equal and hash alike.
 */
package com.stripe.stripeterminal.internal.common.api

internal class SdkVersionInfo(
    val type: String,
    val version: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkVersionInfo) return false

        if (type != other.type) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // For example, type hash 5 and version hash 7 give 31 * 5 + 7 = 162.
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "SdkVersionInfo(type=$type, version=$version)"
    }
}
