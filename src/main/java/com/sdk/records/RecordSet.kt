package com.sdk.records

import com.s.afl.AflRecord

/**
 * The records of one AFL entry that take part in offline data authentication (its first [AflRecord.odaRecords]
 * records), each as the content of its record template (tag 70 and length dropped).
 */
class RecordSet(@JvmField val entry: AflRecord, @JvmField val records: List<ByteArray>)
