/*
 * Base for parsers that turn bytes into Result and can pass nested bytes to an optional child
 * parser.
 */
package com.s.w

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

abstract class ConnectChain<Result, ChildResult>(
    private val connect: Parser<ChildResult>? = null
) : Parser<Result> {

    companion object {
        // performs shallow search to find the given tag
        @JvmStatic
        fun findTag(tlvList: List<Tlv>, tag: String): Tlv {
            // A missing tag yields a Tlv built from the tag alone, never null.
            return tlvList.find { it.tag == tag } ?: Tlv(tag)
        }
    }

    fun parseChild(bytes: ByteArray): ChildResult? = connect?.parse(bytes)
}
