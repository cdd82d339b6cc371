package com.lorlatec.fci

import com.sdk.emv.DirectoryEntry

/**
 * What the card's FCI gave for one application: its directory entry (61) in the PPSE.
 */
typealias FciResult = DirectoryEntry
