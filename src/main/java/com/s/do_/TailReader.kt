package com.s.do_

/**
 * Reads a record's tail: the bytes after its value (from byte 8 on).
 */
internal class TailReader(private val record: DataRecord) : () -> ByteArray {
    private val tailOffset = 8

    override fun invoke(): ByteArray = record.bytes.copyOfRange(tailOffset, record.bytes.size)
}
