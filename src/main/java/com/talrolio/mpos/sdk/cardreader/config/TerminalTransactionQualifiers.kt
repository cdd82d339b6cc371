/*
 * Reads a four-byte qualifier structure held as ByteInfo entries and exposes single bits of bytes
 * 0, 1 and 2 as boolean properties. It can be built from a ByteInfo list, from a string run
 * through ByteInfoParser, or from raw bytes. Most flags are val properties computed once at
 * construction, while the two var properties read and write their byte on every access.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.shared.bits.ByteInfo
import com.shared.data.ByteInfoStructure
import com.shared.util.ByteInfoParser

class TerminalTransactionQualifiers(
        private val byteList: List<ByteInfo> = emptyList())
    : ByteInfoStructure(byteList, 4) {

    private var byteInfoIndexReaderCapabilities = 0

    private val byteInfoIndexReaderCvmRequirements = 1

    private val byteInfoIndexReaderAdditionalCapabilities = 2

    /**
     * Kotlin runs property initializers in declaration order, so these three byte fields must stay
     * above the flag properties that read them.
     */
    private val readerCapabilities = byteInfoList[byteInfoIndexReaderCapabilities]

    private val readerCvmRequirements = byteInfoList[byteInfoIndexReaderCvmRequirements]

    private val readerAdditionalCapabilities = byteInfoList[byteInfoIndexReaderAdditionalCapabilities]

    constructor(darrayString: String) : this(ByteInfoParser.parse(darrayString))

    constructor(bytes: ByteArray) : this(bytes.map { ByteInfo(it) })

    fun copy(): TerminalTransactionQualifiers {
        // Builds the new instance from a copy of each ByteInfo instead of passing the same entry
        // objects on.
        return TerminalTransactionQualifiers(ArrayList(byteInfoList.map { it.copy() }))
    }

    // READER CAPABILITIES

    val isMsModeSupported = readerCapabilities.isBitSet(ByteInfo.AnalysisField.EIGHTH)

    val isEmvModeSupported = readerCapabilities.isBitSet(ByteInfo.AnalysisField.SIXTH)

    val isEmvCcSupported = readerCapabilities.isBitSet(ByteInfo.AnalysisField.FIFTH)

    val isReaderOfflineOnly = readerCapabilities.isBitSet(ByteInfo.AnalysisField.FOURTH)

    val isOnlinePinSupported = readerCapabilities.isBitSet(ByteInfo.AnalysisField.THIRD)

    val isSignatureSupported = readerCapabilities.isBitSet(ByteInfo.AnalysisField.SECOND)

    val isOdaForOnlineAuthorisationSupported = readerCapabilities.isBitSet(ByteInfo.AnalysisField.FIRST)

    // READER CVM REQUIREMENTS

    val isCCOfflinePinSupported = readerCvmRequirements.isBitSet(ByteInfo.AnalysisField.SIXTH)

    /**
     * The getter and setter go to the byte on each access, so a value set here is visible through
     * this property and in copy, while the val flags keep the values they had at construction.
     */
    var isCvmRequired
        get() = readerCvmRequirements.isBitSet(ByteInfo.AnalysisField.SEVENTH)
        set(value) {
            readerCvmRequirements.setBit(ByteInfo.AnalysisField.SEVENTH, value)
        }

    var isOnlineCryptogramRequired
        get() = readerCvmRequirements.isBitSet(ByteInfo.AnalysisField.EIGHTH)
        set(value) {
            readerCvmRequirements.setBit(ByteInfo.AnalysisField.EIGHTH, value)
        }

    // READER ADDITIONAL CAPABILITIES

    val isIssuerUpdateProcessingSupported = readerAdditionalCapabilities.isBitSet(ByteInfo.AnalysisField.EIGHTH)

    val isConsumerDeviceCvmSupported = readerAdditionalCapabilities.isBitSet(ByteInfo.AnalysisField.SEVENTH)
}
