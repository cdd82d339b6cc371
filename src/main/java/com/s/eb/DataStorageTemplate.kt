/*
 * Wraps a byte array of TLV data and parses it once, when the object is built. It exposes every
 * parsed entry, the entries with the data-store tag, and a validity flag. clear wipes the bytes in
 * place, and toByteArray hands out that same array.
 */
package com.s.eb

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.secure.SensitiveData
import com.sdk.tlv.TlvUtils

class DataStorageTemplate(private val content: ByteArray) : SensitiveData {

    constructor() : this(ByteArray(0))

    val version = 1

    /**
     * Any parse failure gives an empty list, which makes isValid false even when content is
     * non-empty.
     */
    val tlvs: List<Tlv> = try {
        TlvUtils.parse(content)
    } catch (throwable: Throwable) {
        emptyList()
    }

    val dataStoreTlvs: List<Tlv> = tlvs.filter {
        it.tag == Billing.DATA_STORE.Billing()
    }

    val isValid = content.isNotEmpty() && tlvs.isNotEmpty()

    override fun clear() {
        TlvUtils.wipe(content)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DataStorageTemplate

        if (!content.contentEquals(other.content)) return false
        if (isValid != other.isValid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + isValid.hashCode()
        return result
    }

    override fun toString(): String {
        return "WriteDataStorageTemplate(content=${content.contentToString()})"
    }

    override fun toByteArray(): ByteArray {
        // The array is returned as is, so a later clear also wipes what callers already hold.
        return content
    }
}
