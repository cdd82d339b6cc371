/*
 * Holds a session's state (tag store, AID, feature and version TLVs, stored TLV and count) and
 * checks it against card data read later. applyConfig swaps in a rebuilt state, and restoreValues
 * copies stored values into another store. clear wipes the current state object in place rather
 * than replacing it.
 */
package com.s.eb

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.storage.TagStore

class SessionData private constructor(internal var state: SessionState) : Session {

    private constructor(builder: SessionState.Builder) : this(builder.build())

    constructor() : this(SessionState.Builder(TagStore(null), 0))

    /**
     * True only when the store has no entries, the AID is null or empty, and both TLVs have null
     * content.
     */
    override val isEmpty: Boolean
        get() = state.store.entries.isEmpty()
            && state.aid.isNullOrEmpty()
            && state.featureTlv.content == null
            && state.versionTlv.content == null

    override val storedTlv: Tlv?
        get() = state.storedTlv

    // Copies the values held in this session into the entries with the same tag.
    override fun restoreValues(store: TagStore) {
        // Every entry is overwritten, so a tag missing from this session sets that entry's value
        // to null. Values are copied, so later wiping this session's store does not touch the
        // target.
        store.forEachEntry { entry ->
            entry.value = state.store.find(entry.tag.hexString)?.value?.copyOf()
        }
    }

    override fun matches(data: TearingRecoveryLogMatchingData): Boolean {
        val candidateAid = data.candidateAid
        val aid = state.aid
        data.cardFeatureDescriptor?.toByteArray()
        state.featureTlv.content
        data.cardVersionNumber?.toByteArray()
        state.versionTlv.toByteArray()

        // Needs equal AIDs and a stored feature TLV whose bytes equal the descriptor's. The
        // version bytes must also match, with a missing stored version compared as an empty array.
        return candidateAid == aid
            && state.featureTlv.content != null
            && data.cardFeatureDescriptor != null
            && state.featureTlv.content.contentEquals(data.cardFeatureDescriptor.toByteArray())
            && data.cardVersionNumber?.content?.contentEquals(
            state.versionTlv.content ?: byteArrayOf(
            )
        ) == true
    }

    override fun applyConfig(newState: SessionState) {
        val aid = newState.aid
        newState.featureTlv.content
        newState.versionTlv.content
        state = SessionState.Builder(newState).build()
    }

    override fun tagStore(): TagStore = state.store

    override fun count(): Int = state.count

    override fun clear() {
        state.run {
            featureTlv.clear()
            versionTlv.clear()
            store.clear()
            storedTlv?.clear()
            aid = null
            count = 0
        }
    }

    override fun equals(other: Any?): Boolean = this === other || (other is SessionData && state == other.state)
    override fun hashCode(): Int = state?.hashCode() ?: 0
    override fun toString(): String = state.toString()
}
