/*
 * Holds one candidate card application: kernel, AID, label, FCI and proprietary TLV data plus
 * capability flags, with a priority derived once at construction. Equality and hashing use only
 * kernelId, aid, label, fci, status and proprietaryData, so the flags and tags never affect them.
 */
package emv.candidate

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.support.util.ByteValues
import com.support.util.Describer

class CardCandidate(
    val kernelId: String,
    val aid: String,
    val label: String,
    val fci: Tlv,
    val status: Boolean?,
    val proprietaryData: Tlv,
    val supportsPartialAid: Boolean,
    val supportsOnline: Boolean,
    val requiresConfirmation: Boolean,
    val contactless: Boolean,
    val tags: List<Tlv>
) {
    val priority: Int

    /**
     * For example, a first content byte converting to 3 gives priority 3, while one converting to
     * 0, or empty or null content, gives 15.
     */
    init {
        // Derived from the first FCI content byte; falls back to 15 when missing or not positive
        val finalPriority = fci.content?.firstOrNull()?.let { ByteValues.toInt(it) }?.takeIf { it > 0 } ?: 15
        priority = finalPriority
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardCandidate

        if (kernelId != other.kernelId) return false
        if (aid != other.aid) return false
        if (label != other.label) return false
        if (fci != other.fci) return false
        if (status != other.status) return false
        if (proprietaryData != other.proprietaryData) return false

        return true
    }

    /**
     * Combines the same six fields as equals, so equal candidates hash equally; a null status
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = kernelId.hashCode()
        result = 31 * result + aid.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + fci.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + proprietaryData.hashCode()
        return result
    }

    override fun toString(): String = Describer.describe(this)
}
