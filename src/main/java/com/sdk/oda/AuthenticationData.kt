package com.sdk.oda

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.s.tlv.ByteAccumulator
import com.sdk.records.RecordSet
import com.sdk.util.HexDecoder
import com.sdk.util.LazyFactory

import kotlin.ranges.IntRange

class AuthenticationData private constructor(
    private val records: List<RecordSet>,
    val profile: Tlv?,
    private val profileBytes: ByteArray?,
) {
    constructor(data: ProcessingData) : this(
        data.l,
        data.d(Billing.STATIC_DATA_AUTHENTICATION_TAG_LIST.Billing()),
        data.d(Billing.APPLICATION_INTERCHANGE_PROFILE.Billing())?.content,
    )

    private val firstRange : IntRange = 1..10
    private val secondRange : IntRange = 11 .. 30

    // Records of the first range are used as they are, records of the second range are wrapped
    // in a read record response template, all others contribute nothing.
    private val recordBytesLazy = LazyFactory.create {
        ByteAccumulator().apply {
            records.asSequence()
                .filter { it.entry.odaRecords > 0 }
                .forEach { record ->
                    for (i in 0 until record.entry.odaRecords) {
                        val tag = record.entry.sfi
                        val content = record.records[i]
                        append(when (tag) {
                            in firstRange -> content
                            in secondRange -> Tlv(
                                Billing.READ_RECORD_RESPONSE_MESSAGE_TEMPLATE.Billing(), content).toByteArray()
                            else -> byteArrayOf()
                        })
                    }
                }
        }.toByteArray()
    }

    private val profileMatchLazy = LazyFactory.create {
        if (profile?.content?.contentEquals(HexDecoder.fromHex(Billing.APPLICATION_INTERCHANGE_PROFILE.Billing())) == true) {
            profileBytes
        } else {
            null
        }
    }

    val recordBytes: ByteArray
        get() = recordBytesLazy.value as ByteArray

    val profileMatch: ByteArray?
        get() = profileMatchLazy.value as ByteArray?
}
