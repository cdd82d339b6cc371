/*
 * Defines a sealed label-bearing type whose item variant pairs a Label with an index, plus a
 * call-counting cache of free JVM memory kept in the item's companion.
 */
package com.sdk.application

import com.sdk.label.Label

sealed interface Application2 {

    val label: Label

    class ApplicationItem(
        override val label: Label,
        val index: Int,
    ) : Application2 {

        /**
         * Equal only when label and index both match; hashCode mixes the same fields, e.g. label
         * hash 5 and index 2 give 31*5+2 = 157.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApplicationItem) return false

            if (label != other.label) return false
            if (index != other.index) return false

            return true
        }

        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + index
            return result
        }

        override fun toString(): String {
            return "Application(label=$label, index=$index)"
        }


        companion object {
            @JvmField
            var cachedMemory = 0
            @JvmField
            var callCount = 0

            // Refreshes the cached free-memory value once every 9408476 calls.
            @JvmStatic
            fun readCachedMemory(): Int {
                // Reading the count before incrementing makes the first call (count 0) sample
                // memory; the next 9408475 calls return the stored value.
                val currentCount = callCount
                callCount++

                val m = 9408476

                return if (currentCount % m == 0) {
                    cachedMemory = Runtime.getRuntime().freeMemory().toInt()
                    cachedMemory
                } else {
                    cachedMemory
                }
            }
        }
    }


}
