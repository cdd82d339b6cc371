package com.talrolio.mpos.sdk.data.external.readdatarecord

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The data objects of the tag store (as they stand when the card's data storage is to be read) that the
 * data storage read updates.
 */
class PdolUpdate(private val tlvs: List<Tlv>) {
    /** The data objects as they stand now, to be written back into the tag store. */
    fun export(): List<Tlv> = tlvs

    /** The tags of the data objects written back. */
    fun updatedTags(): List<String> = tlvs.map { it.tag }
}
