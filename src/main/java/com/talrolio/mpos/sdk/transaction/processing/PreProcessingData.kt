/*
 * Pairs transaction data with an indicator list and a preProcessingIndicators list that starts
 * empty and can be added to after construction. All three feed equals and hashCode, so two
 * instances are equal only when the data and both lists match, and adding indicators changes the
 * hash. A companion helper caches the process uid, re-reading Process.myUid periodically.
 */
package com.talrolio.mpos.sdk.transaction.processing

import android.os.Process
import be.zallelin.kiosk.data.CommonUtils
import com.talrolio.mpos.sdk.transaction.TransactionData

internal class PreProcessingData(
        val transactionData: TransactionData,
        val indicators: List<*>
) {
    val preProcessingIndicators = arrayListOf<Any?>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PreProcessingData
        return transactionData == other.transactionData &&
                indicators == other.indicators &&
                preProcessingIndicators == other.preProcessingIndicators
    }

    override fun hashCode(): Int {
        // Seeds CommonUtils.combinedListHash with transactionData's hash times 31, plus 31 and the
        // indicators, then adds the list hash of preProcessingIndicators.
        val result = CommonUtils.combinedListHash(transactionData.hashCode() * 31, 31, indicators)
        return preProcessingIndicators.hashCode() + result
    }

    override fun toString(): String {
        // super.toString() gives the class name and hash code, so only preProcessingIndicators is
        // shown by content.
        return super.toString() + "\npreProcessingIndicators=" + preProcessingIndicators.toString()
    }

    companion object {
        @JvmField
        var uidCallCount = 0

        @JvmField
        var lastUid = 0

        // Refreshes the cached uid only once every 7663889 calls.
        @JvmStatic
        fun currentUid(): Int {
            // Same cadence as the pid helper: calls 0, 7663889 and 15327778 read Process.myUid,
            // and every call between them returns lastUid.
            val count = uidCallCount
            val remainder = count % 7663889
            uidCallCount = count + 1
            if (remainder != 0) {
                return lastUid
            }
            lastUid = Process.myUid()
            return lastUid
        }
    }
}
