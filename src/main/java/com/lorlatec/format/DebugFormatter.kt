package com.lorlatec.format

import com.shared.util.ToStringHelper

/**
 * toString of the selection data classes.
 */
object DebugFormatter {
    fun format(value: Any): String = ToStringHelper.describe(value)
}
