/*
 * Parses a buffer as an 8-byte header followed by 10-byte DataRecords, reading both through the
 * supplied RangeCopier and building each view lazily on first use. The per-record head list is
 * derived from the record list. clear wipes the raw buffers, the header, every record and every
 * head. Serialization returns a copy of the raw data rather than the parsed views.
 */
package com.s.do_

import com.s.core.HexSerializable
import com.s.support.RangeCopier
import com.sdk.tlv.TlvUtils
import com.sdk.util.LazyFactory

internal class RecordSet(
    internal val data: ByteArray,
    internal val extra: ByteArray,
    internal val codec: RangeCopier
) : HexSerializable {
    private val headerLength = 8

    private val recordLength = 10

    // Header taken from the first bytes of the data
    private val payload: Lazy<ByteArray> = LazyFactory.create {
        // Empty data yields an empty header without calling the codec.
        if (data.isNotEmpty()) {
            codec.copyRange(data, 0, headerLength)
        } else {
            ByteArray(0)
        }
    }

    // Body after the header, split into fixed-size records
    private val records: Lazy<List<DataRecord>> = LazyFactory.create {
        mutableListOf<DataRecord>().apply {
            if (data.isNotEmpty()) {
                val bodyData = codec.copyRange(data, headerLength, data.size)
                // The body length must be a multiple of 10, or the last copyOfRange runs past the
                // end and throws; for example, 28 bytes of data leave a 20-byte body that splits
                // into records starting at 0 and 10.
                for (i in bodyData.indices step 10) {
                    add(DataRecord(bodyData.copyOfRange(i, i + recordLength)))
                }
            }
        }
    }

    private val recordBytes: Lazy<List<ByteArray>> = LazyFactory.create {
        // Each entry is the first four bytes of a record, as DataRecord.getHead returns them.
        getRecords().map { it.getHead() }
    }

    fun getRecords(): List<DataRecord> = records.value

    fun getRecordBytes(): List<ByteArray> = recordBytes.value

    fun getPayload(): ByteArray = payload.value

    fun getDataCopy(): ByteArray =
        data.copyOf()

    override fun toByteArray(): ByteArray =
        getDataCopy()

    override fun clear() {
        TlvUtils.wipe(data)
        TlvUtils.wipe(extra)
        TlvUtils.wipe(getPayload())

        getRecords().forEach(DataRecord::clear)
        getRecordBytes().forEach(TlvUtils::wipe)
    }
}
