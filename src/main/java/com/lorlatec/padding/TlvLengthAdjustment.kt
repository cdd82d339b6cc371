package com.lorlatec.padding

import com.talrolio.mpos.sdk.core.emv.tlv.As
import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.lorlatec.step.Step
import com.lorlatec.step.StepContext

internal class TlvLengthAdjustment private constructor(private val config: PaddingConfig) : Step {

    constructor() : this(PaddingConfig())

    override fun execute(context: StepContext) {
        context.processingData().e().forEachNode { node ->
            val tlvData = node.definition
            if (!tlvData.isSkipped) {
                val cachedTlv = context.processingData().c(tlvData.tag)
                val modifiedTlv = if (cachedTlv != null) {
                    val cachedTlvSize = cachedTlv.length
                    val requiredTlvSize = tlvData.length
                    val tlvType = Billing.values()
                        .find { it.Billing() == cachedTlv.tag }?.Connect()
                        ?: As.UNKNOWN
                    val tlvContentLength = cachedTlv.content?.size ?: config.offset

                    if (tlvContentLength != config.offset) {
                        if (cachedTlvSize < requiredTlvSize) {
                            val content = when (FormatSwitchMaps.`$SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As`[formatIndex(tlvType)]) {
                                1 -> ByteArray(requiredTlvSize).apply {
                                    cachedTlv.content?.copyInto(
                                        destination = this,
                                        destinationOffset = requiredTlvSize - cachedTlv.length
                                    )
                                }
                                2 -> ByteArray(requiredTlvSize).apply {
                                    fill(
                                        element = config.padByte.toByte(),
                                        toIndex = requiredTlvSize - cachedTlv.length
                                    )
                                    cachedTlv.content?.copyInto(
                                        destination = this,
                                        destinationOffset = requiredTlvSize - cachedTlv.length
                                    )
                                }
                                else -> ByteArray(requiredTlvSize).apply {
                                    cachedTlv.content?.copyInto(this)
                                }
                            }
                            cachedTlv.content = content
                        } else if (cachedTlvSize > requiredTlvSize) {
                            val content = when (FormatSwitchMaps.`$SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As$`[formatIndex(tlvType)]) {
                                1 -> {
                                    val baseContent = cachedTlv.content
                                    baseContent?.copyOfRange(
                                        fromIndex = baseContent.size - requiredTlvSize,
                                        toIndex = baseContent.size
                                    )
                                }
                                else -> cachedTlv.content?.copyOfRange(
                                    fromIndex = config.offset,
                                    toIndex = requiredTlvSize
                                )
                            }

                            cachedTlv.content = content
                        }
                    } else {
                        cachedTlv.content = ByteArray(requiredTlvSize)
                    }
                    cachedTlv
                } else {
                    Tlv(tag = tlvData.tag, content = ByteArray(tlvData.length))
                }
                node.content = modifiedTlv.content
            }
        }
        context.proceed()
    }

    private companion object {
        private val ENCODED_NAME: ByteArray? = byteArrayOf()
        private const val NAME_KEY = 250

        // Invokes the method named by the encoded string on the format and returns its index
        private fun formatIndex(format: As): Int {
            try {
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                return As::class.java.getMethod(name[0] as String).invoke(format) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeName(seed: Byte, halfLength: Int, start: Int, out: Array<Any?>) {
            var value = 111 - seed * 3
            val length = halfLength * 2
            var index = start * 3 + 4
            val source = ENCODED_NAME
            val result = ByteArray(length + 7)
            val last = length + 6
            var position: Int
            if (source == null) {
                value = last + index - 1
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = value + source!![index] - 1
                index++
            }
        }
    }
}
