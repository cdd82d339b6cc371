/*
 * Wraps a five-slot ByteInfo structure and exposes single-bit flags on two of its bytes. Each
 * enable or set method writes one bit, and each is method reads a bit back from the same byte.
 * THIRD, SIXTH and EIGHTH are kept in slot 0, and FIFTH in slot 1.
 */
package com.s.config

import com.shared.data.ByteInfoStructure
import com.shared.bits.ByteInfo

/**
 * Holds five ByteInfo slots. Each property below casts its slot, so a slot holding another type
 * throws ClassCastException at construction.
 */
class AnalysisConfig : ByteInfoStructure(emptyList(), 5) {
        /**
         * The slot indices are declared before the properties that use them because Kotlin runs
         * initializers in declaration order. firstByteSlot is read only once, when firstByte is
         * built.
         */
        private var firstByteSlot = 0
        private val fifthSlot = 1
        private val thirdByteSlot = 2
        private val fourthByteSlot = 3
        private val lastByteSlot = 4

    @JvmField
    val firstByte: ByteInfo = byteInfoList[firstByteSlot] as ByteInfo
    @JvmField
   val fifthSetting: ByteInfo = byteInfoList[fifthSlot] as ByteInfo
    @JvmField
    val thirdByte: ByteInfo = byteInfoList[thirdByteSlot] as ByteInfo
    fun enableThird() {
        firstByte.setBit(ByteInfo.AnalysisField.THIRD, true)
    }
    fun setEighth(value: Boolean) {
        firstByte.setBit(ByteInfo.AnalysisField.EIGHTH, value)
    }
    fun setFifth(value: Boolean) {
        fifthSetting.setBit(ByteInfo.AnalysisField.FIFTH, value)
    }
    fun enableSixth() {
        firstByte.setBit(ByteInfo.AnalysisField.SIXTH, true)
    }
    fun isThirdEnabled(): Boolean {
        return firstByte.isBitSet(ByteInfo.AnalysisField.THIRD)
    }
    fun isFifthEnabled(): Boolean {
        return fifthSetting.isBitSet(ByteInfo.AnalysisField.FIFTH)
    }
    fun isEighthEnabled(): Boolean {
        return firstByte.isBitSet(ByteInfo.AnalysisField.EIGHTH)
    }
    @JvmField
    val fourthByte: ByteInfo = byteInfoList[fourthByteSlot] as ByteInfo

    private val lastByte: ByteInfo = byteInfoList[lastByteSlot] as ByteInfo
}
