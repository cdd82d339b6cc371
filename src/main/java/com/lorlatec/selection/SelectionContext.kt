/*
 * Bundles the card candidates, one combination configuration and the FCI result, so matchers can
 * compare the card's ADF name with the configuration. selectedAid is set after construction and
 * must be set before anything reads it. equals and hashCode use only the three constructor values,
 * so two contexts with different selectedAid compare equal.
 */
package com.lorlatec.selection

import emv.candidate.CardCandidate
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.lorlatec.fci.FciResult
import com.lorlatec.util.nibblesToLong
import com.lorlatec.util.toDebugString

data class SelectionContext(@JvmField val candidates: List<CardCandidate>,
                            @JvmField val configuration: CombinationConfiguration,
                            @JvmField val fciResult: FciResult) {
    lateinit var selectedAid: String

/**
 * A null flag counts as disabled.
 */
fun extendedSelectionEnabled(): Boolean =
    configuration.extendedSelectionSupportFlag ?: false

/**
 * A null content falls back to the empty string.
 */
fun adfName(): String = fciResult.adfName.content?.nibblesToLong() ?: ""

override fun equals(other: Any?): Boolean = this === other || (other is SelectionContext &&
    candidates == other.candidates &&
    configuration == other.configuration &&
    fciResult == other.fciResult)

override fun hashCode(): Int = (candidates.hashCode() * 31 + configuration.hashCode()) * 31+fciResult.hashCode()

override fun toString(): String = toDebugString(this)
}
