package com.lorlatec.auc

import com.s.usagecontrol.ApplicationUsageControl

class AucData(
    val isCountryCodeMatch: Boolean,
    val applicationUsageControl: ApplicationUsageControl
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AucData) return false

        if (isCountryCodeMatch != other.isCountryCodeMatch) return false
        if (applicationUsageControl != other.applicationUsageControl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isCountryCodeMatch) 1 else 0
        result = 31 * result + applicationUsageControl.hashCode()
        return result
    }

    override fun toString(): String {
        return "AucData(isCountryCodeMatch=$isCountryCodeMatch, applicationUsageControl=$applicationUsageControl)"
    }
}
