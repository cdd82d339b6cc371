/*
 * Holds a container identifier and its content bytes as one value, with equality and hashing based
 * on array contents rather than array identity. Clearing passes both arrays to TlvUtils.wipe, and
 * toByteArray hands out the content array itself. The companion keeps a counter and a cached value
 * shared by every caller of cachedLookup.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage

import be.zallelin.kiosk.data.CommonUtils
import com.s.core.HexSerializable as ClearableData
import com.sdk.tlv.TlvUtils
import java.util.Arrays

class ContainerContent(
        @JvmField val containerId: ByteArray,
        @JvmField val content: ByteArray
) : ClearableData {

    /**
     * Builds an instance whose id and content are both empty arrays.
     */
    @Suppress("unused")
    private constructor() : this(ByteArray(0), ByteArray(0))

    override fun clear() {
        TlvUtils.wipe(containerId)
        TlvUtils.wipe(content)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerContent) return false

        // Arrays are compared by content
        if (!Arrays.equals(containerId, other.containerId)) return false
        if (!Arrays.equals(content, other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(containerId)
        // Multiplying by 31 before adding makes the field order matter in the hash.
        result = 31 * result + Arrays.hashCode(content)
        return result
    }

    /**
     * Returns the content array itself, not a copy, and leaves out containerId.
     */
    override fun toByteArray() = content

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ContainerContent(containerId=")
        CommonUtils.appendBytes(containerId, sb, ", content=")

        sb.append(Arrays.toString(content))
        sb.append(")")
        return sb.toString()
    }

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var cachedValue = 0

        // Refreshes the cached value on the first call and then once every 7931783 calls.
        @JvmStatic
        fun cachedLookup(): Int {
            // With callCount 0 the remainder is 0 and a new value is drawn, while the next call
            // sees 1 and returns the cached one.
            val count = callCount
            val remainder = count % 7931783
            callCount = count + 1
            if (remainder != 0) {
                return cachedValue
            }
            cachedValue = CommonUtils.randomIntBelow(228524568)
            return cachedValue
        }
    }
}
