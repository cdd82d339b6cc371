package com.stripe.kmpcore.ktlv.wire

/**
 * Object-oriented, robust-to-exceptions BER-TLV parser
 */
public object Parser {
    /**
     * Parse a [Decoded] [Int] from a [ByteArray] starting at [startIndex], returning a [Decoded] [Int]
     */
    internal fun lengthFromByteArray(input: ByteArray, startIndex: Int): Result<Decoded<Int>> = runCatching {
        // At least one byte must remain to hold the length.
        require(input.size > startIndex) { "Length start index $startIndex beyond bounds ${input.size}" }
        val seekBytes = input.asSequence().drop(startIndex).iterator()

        // upt to 127 bytes of data can be expressed with a direct length--like the tag, it'll just be the first byte
        val directLength = seekBytes.next()
        val msBit = directLength.toInt() and 0x80
        // Short form: with the high bit clear, the byte is the length (0–127). For example, 0x05
        // gives length 5 with 1 byte consumed.
        if (msBit == 0x00) return@runCatching Decoded(directLength.toInt(), 1)

        // Long form: the low seven bits count the length bytes that follow. 0x80, which gives a
        // count of zero, is rejected below.
        val multiByteFieldLength = directLength.toInt() and 0x7F
        require(multiByteFieldLength > 0) {
            "Multi-byte length field at $startIndex is empty and does not encode a length"
        }
        // With at most 3 bytes the length stays below 2^24, so the Int cannot overflow or go
        // negative.
        require(multiByteFieldLength <= 3) {
            "Multi-byte length field at $startIndex is $multiByteFieldLength bytes long which exceeds the parser " +
                "limit of 3"
        }

        // the length bytes are big-endian: the first byte of the multi-byte field is the most significant
        var length = 0
        for (pos in multiByteFieldLength downTo 1) {
            require(seekBytes.hasNext()) { "Unexpected end of length beginning at $startIndex" }
            // For example, 0x82 0x01 0x00 gives length 256 with 3 bytes consumed.
            length = (length shl 8) or (seekBytes.next().toInt() and 0xFF)
        }
        return@runCatching Decoded(length, multiByteFieldLength + 1)
    }

    /**
     * Parse a [Decoded] [Tag] from a [ByteArray] starting at [startIndex], returning a [Decoded] [Tag]
     */
    internal fun tagFromByteArray(input: ByteArray, startIndex: Int): Result<Decoded<Tag>> = runCatching {
        require(input.size > startIndex) { "Tag start index $startIndex beyond bounds ${input.size}" }
        val seekBytes = input.asSequence().drop(startIndex).iterator()

        // single tag byte
        val directTag = seekBytes.next()
        // When all five low bits are set, more tag bytes follow. For example, 0x9F 0x02 is a
        // two-byte tag.
        val leastFiveBits = directTag.toInt() and 0x1F
        if (leastFiveBits != 0x1F) return@runCatching Decoded(Tag.fromByteArrayUnchecked(byteArrayOf(directTag)), 1)

        // multi-byte tag, all the bit7s should be 1 until we get to the last byte of the tag, which would have a bit7
        // of 0
        val fields = mutableListOf(directTag)
        // Continuation bytes are taken until one has its high bit clear. Running out of input
        // first is an error.
        while (seekBytes.hasNext()) {
            val next = seekBytes.next()
            fields.add(next)
            val msBit = next.toInt() and 0x80
            if (msBit == 0x00) return@runCatching Decoded(Tag.fromByteArrayUnchecked(fields.toByteArray()), fields.size)
        }
        throw IllegalArgumentException("Tag unexpected end of input beginning at $startIndex")
    }

    /** A decoded value and the number of bytes consumed to parse it */
    public data class Decoded<T>(val value: T, val bytesConsumed: Int)

    /**
     * Parses a [Decoded] [TlvDataObject] from a [ByteArray] starting at [startIndex]
     */
    internal fun tlvDataObjectFromByteArray(input: ByteArray, startIndex: Int): Result<Decoded<TlvDataObject>> =
        runCatching {
            val (tag, tagByteCount) = tagFromByteArray(input, startIndex).getOrThrow()
            val (length, lengthByteCount) = lengthFromByteArray(input, startIndex + tagByteCount).getOrThrow()
            val totalHeaderBytes = tagByteCount + lengthByteCount
            val availableBytes = input.size - startIndex - totalHeaderBytes
            /**
             * Checked before copying so copyOfRange never reads past the end of input.
             */
            require(availableBytes >= length) {
                "Unexpected end of BER-TLV data object beginning at $startIndex -- object requires $length bytes of " +
                    "data but only $availableBytes is present"
            }
            val dataStartIndex = startIndex + totalHeaderBytes
            val data = input.copyOfRange(dataStartIndex, dataStartIndex + length)
            Decoded(TlvDataObject(tag, data), totalHeaderBytes + length)
        }

    /**
     * Parses a zero-or-greater-length [TlvObjectList] starting from a [ByteArray] beginning at [startIndex]. The parser
     * fails if a [TlvDataObject] is cut off by the end of input. The parser skips any zero-byte bytes.
     */
    internal fun tlvObjectListFromByteArray(input: ByteArray, startIndex: Int): Result<Decoded<TlvObjectList>> =
        runCatching {
            // A startIndex equal to the size is allowed and yields an empty list with 0 bytes
            // consumed.
            require(input.size >= startIndex) {
                "TLV object list start index $startIndex beyond bounds ${input.size}"
            }
            var index = startIndex
            val objectList = buildList {
                while (index < input.size) {
                    // Zero bytes between objects are skipped as padding but still counted in the
                    // bytes consumed.
                    if (input[index].toInt() == 0x00) {
                        index += 1
                        continue
                    }
                    // One malformed object fails the whole list, and no partial result is
                    // returned.
                    val (obj, bytesConsumed) = tlvDataObjectFromByteArray(input, index).getOrThrow()
                    add(obj)
                    index += bytesConsumed
                }
            }
            Decoded(TlvObjectList(objectList), index - startIndex)
        }
}
