/*
 * Holds an optional list of directory entries; clear() wipes every entry and then drops the list.
 */
package com.sdk.emv

data class FciIssuerDataPpse(
    var directoryEntries: List<DirectoryEntry>?,
) : com.sdk.data.Clearable {
    private constructor() : this(null)

    override fun clear() {
        directoryEntries?.forEach {
            it.clear()
        }
        // With the list set to null, a second clear does nothing.
        directoryEntries = null
    }

    override fun toString(): String {
        return "FciIssuerDataPpse(directoryEntries=$directoryEntries)"
    }
}
