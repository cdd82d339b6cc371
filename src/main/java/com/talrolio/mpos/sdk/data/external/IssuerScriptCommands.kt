package com.talrolio.mpos.sdk.data.external

import be.zallelin.kiosk.data.CommonUtils
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.core.HexSerializable as Clearable
import com.shared.hex.hexStringToByteArray

/**
 * Issuer script commands kept as raw bytes.
 *
 * @property content raw bytes of the issuer script commands
 */
data class IssuerScriptCommands(
        private val content: ByteArray = byteArrayOf()
) : Clearable {

    /**
     * True when [content] holds at least one byte, false when it is empty.
     */
    val isAvailable: Boolean = content.size != 0

    /**
     * Builds the commands from their hex string representation.
     *
     * @param content hex string representation of [IssuerScriptCommands]
     */
    constructor(content: String)
            : this(content.hexStringToByteArray())

    /**
     * Builds the commands from the bytes of a TLV.
     *
     * @param content tlv representation of [IssuerScriptCommands]
     */
    constructor(content: Tlv)
            : this(content.toByteArray())

    /**
     * Returns the backing array itself, not a copy, so writes by the caller change this instance.
     */
    override fun toByteArray(): ByteArray = content
    override fun clear() {
        content.fill(0)
    }

    override fun toString(): String = "IssuerScriptCommands(content=${content.contentToString()})"

    fun toHexString(): String = Clearable.SerializableHelper.toHexString(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IssuerScriptCommands

        // Arrays are compared by contents, so two instances built from the same hex string are
        // equal.
        if (!content.contentEquals(other.content)) return false
        if (isAvailable != other.isAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        // Content-based hash, matching equals for instances with equal bytes.
        var result = content.contentHashCode()
        result = 31 * result + isAvailable.hashCode()
        return result
    }

    companion object {
        @JvmField
        var callCount: Int = 0
        @JvmField
        var cachedValue: Int = 0

        // The cached value is refreshed once every 7717970 calls
        @JvmStatic
        fun readCachedValue(): Int {
            // The post-increment tests the old count, so the first call (count 0) refreshes, then
            // calls 7717970, 15435940 and so on.
            return if (callCount++ % 7717970 == 0) {
                cachedValue = CommonUtils.randomInt()
                cachedValue
            } else {
                cachedValue
            }
        }
    }
}
