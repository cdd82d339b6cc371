package com.sdk.util

import com.shared.util.ToStringHelper

/**
 * toString of the SDK's data classes.
 */
object DebugString {
    fun of(value: Any): String = ToStringHelper.describe(value)
}
