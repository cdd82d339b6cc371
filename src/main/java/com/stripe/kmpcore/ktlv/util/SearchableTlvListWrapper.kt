package com.stripe.kmpcore.ktlv.util

import com.stripe.kmpcore.ktlv.wire.Tag
import com.stripe.kmpcore.ktlv.wire.TlvDataObject
import com.stripe.kmpcore.ktlv.wire.TlvObjectList

/**
 * A wrapper class for searching nested TLV objects by tag.
 * An in-memory cache is used during the recursive search so that objects and constructed lists already visited are
 * not searched or parsed again.
 *
 * @param tlvObjectList the pre-parsed tlv object list which is ready for search.
 */
public class SearchableTlvListWrapper private constructor(private val tlvObjectList: TlvObjectList) {
    /**
     * A cache map that holds all TLV objects visited so far, keyed by tag. Only the first object seen for a tag is
     * kept.
     */
    private val objectCacheMap = mutableMapOf<Tag, TlvDataObject>()

    /**
     * A cache map that holds all searched constructed TLV objects. Using this cache will prevent the program from
     * parsing the same constructed object multiple times. This is especially useful when searching through nested TLVs.
     */
    private val listCacheMap = mutableMapOf<Tag, TlvObjectList>()

    /**
     * A recursive function that purse through the nested TLV.
     * The operation is cached in memory whenever possible to improve the find time.
     */
    @Throws(IllegalArgumentException::class)
    private fun recursiveSearch(tlvList: TlvObjectList, targetTag: Tag): TlvDataObject? {
        tlvList.forEach { obj ->
            val tag = obj.tag
            // Only the first object seen for a tag is cached, so a later lookup of a repeated tag
            // returns the first match found in this depth-first walk.
            if (!objectCacheMap.containsKey(tag)) {
                objectCacheMap[tag] = obj
            }
            // The match returns before its children are searched. Objects after it stay uncached
            // until a later search walks past them.
            if (tag == targetTag) {
                return obj
            }
            if (obj.isConstructed) {
                var constructedObject: TlvObjectList? = null
                // Keyed by tag, so only the object cached for the tag reuses the cached children;
                // any later constructed object with the same tag is parsed on its own.
                if (objectCacheMap[tag] === obj && listCacheMap.containsKey(tag)) {
                    constructedObject = listCacheMap[tag]
                } else {
                    // A null result leaves this object's children unsearched.
                    obj.constructedObjectList()?.let { constructedObject = it }
                }
                if (constructedObject != null) {
                    if (objectCacheMap[tag] === obj && !listCacheMap.containsKey(tag)) {
                        listCacheMap[tag] = constructedObject!!
                    }
                    val subSearchResult = recursiveSearch(constructedObject!!, targetTag)
                    if (subSearchResult != null) {
                        return subSearchResult
                    }
                }
            }
        }
        // Null means the tag was not found anywhere in this list or below it.
        return null
    }

    /**
     * Search the nested tlv content wrapped by the [SearchableTlvListWrapper] and return the searched result.
     */
    @Throws(IllegalArgumentException::class)
    public fun searchTlvObjectByTag(tag: Tag): TlvDataObject? {
        // Only tags that were found or passed over are cached. A tag that is never found is
        // searched for again in full on every call.
        if (objectCacheMap.containsKey(tag)) {
            return objectCacheMap[tag]
        }
        return recursiveSearch(tlvObjectList, tag)
    }

    public companion object {
        /**
         * Wrap the current TlvObjectList with [SearchableTlvListWrapper] for cached recursive search.
         *
         * @return the wrapped list version of the [TlvObjectList].
         */
        public fun TlvObjectList.wrapToSearch(): SearchableTlvListWrapper {
            return SearchableTlvListWrapper(this)
        }
    }
}
