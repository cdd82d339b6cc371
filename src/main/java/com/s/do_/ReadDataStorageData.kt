/*
 * Data class that pairs a RecordBatch with a PdolUpdate; the PdolUpdate is private but still takes
 * part in equals, hashCode and toString.
 */
package com.s.do_

import com.s.records.RecordBatch
import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate

internal data class ReadDataStorageData(
    val supportedContainerIds: RecordBatch,
    private val pdolUpdate: PdolUpdate,
)
