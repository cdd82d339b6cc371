package com.lorlatec.model

import com.shared.util.ToStringHelper
import kotlin.ranges.IntRange

internal class RangeRule(
    @JvmField val key: String,
    @JvmField val range: IntRange,
    @JvmField val label: String,
    private val predicate: (Int) -> Boolean
) {
    constructor(key: String, range: IntRange, label: String) : this(key, range, label, { true })

    fun matches(value: Int): Boolean {
        return range.contains(value) && predicate(value)
    }

    override fun toString(): String {
        return ToStringHelper.describe(this)
    }
}
