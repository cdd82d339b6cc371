/*
 * Holds the configuration/a_2 pairs of a transaction plus the AppSelectResponse that PpseStep
 * stores later. Equality and hashing use only combinations and fallbacks, so setting selectResult
 * never changes them.
 */
package com.lorlatec.plan

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.transaction.processing.a_2
import com.lorlatec.fci.FciResult
import com.s.appselect.AppSelectResponse
import com.lorlatec.util.toDebugString

class ProcessingPlan internal constructor(@JvmField val combinations: List<Pair<CombinationConfiguration, a_2>>) {
    /**
     * Reading this before PpseStep has set it throws UninitializedPropertyAccessException.
     */
    lateinit var selectResult: AppSelectResponse
    private val fallbacks: List<FciResult>? = null

    override fun equals(other: Any?): Boolean = this === other || (other is ProcessingPlan &&
            combinations == other.combinations &&
            fallbacks == other.fallbacks)

    override fun hashCode(): Int = combinations.hashCode() * 31 + (fallbacks?.hashCode() ?: 0)
    override fun toString(): String = toDebugString(this)
}
