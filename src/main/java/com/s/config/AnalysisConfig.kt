package com.s.config

import com.s.core.ByteInfoContainer
import com.s.flags.FlagByte

/**
 * Holds five FlagByte slots. Each property below casts its slot, so a slot holding another type
 * throws ClassCastException at construction.
 */
class AnalysisConfig : ByteInfoContainer(size = 5) {
        /**
         * The slot indices must stay declared above the properties that read them. Kotlin
         * initializes in declaration order, so an index declared later would still read 0.
         */
        private var firstByteSlot = 0
        private val fifthSlot = 1
        private val thirdByteSlot = 2
        private val fourthByteSlot = 3
        private val lastByteSlot = 4

    @JvmField
    val firstByte: FlagByte = byteInfoList[firstByteSlot] as FlagByte
    @JvmField
   val fifthSetting: FlagByte = byteInfoList[fifthSlot] as FlagByte
    @JvmField
    val thirdByte: FlagByte = byteInfoList[thirdByteSlot] as FlagByte
    fun enableThird() {
        firstByte.setFlag(FlagByte.AnalysisField.THIRD, true)
    }
    fun setEighth(value: Boolean) {
        firstByte.setFlag(FlagByte.AnalysisField.EIGHTH, value)
    }
    fun setFifth(value: Boolean) {
        fifthSetting.setFlag(FlagByte.AnalysisField.FIFTH, value)
    }
    fun enableSixth() {
        firstByte.setFlag(FlagByte.AnalysisField.SIXTH, true)
    }
    fun isThirdEnabled(): Boolean {
        return firstByte.isFlagSet(FlagByte.AnalysisField.THIRD)
    }
    fun isFifthEnabled(): Boolean {
        return firstByte.isFlagSet(FlagByte.AnalysisField.FIFTH)
    }
    fun isEighthEnabled(): Boolean {
        return firstByte.isFlagSet(FlagByte.AnalysisField.EIGHTH)
    }
    @JvmField
    val fourthByte: FlagByte = byteInfoList[fourthByteSlot] as FlagByte

    private val lastByte: FlagByte = byteInfoList[lastByteSlot] as FlagByte
}
