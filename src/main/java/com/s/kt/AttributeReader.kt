/*
 * Wraps obtainStyledAttributes so each getter reads one value and recycles the TypedArray before
 * returning. Getters taking a single attribute id build a one-element styleable, so the value sits
 * at index 0, while styleable getters read the given index. Every call obtains a fresh array, so
 * reading several values costs one lookup each.
 */
package com.s.kt

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Reads a themed view's XML attributes: single attributes by id, or entries of a styleable by
 * index. Absent attributes give the default.
 */
class AttributeReader(
    private val context: Context,
    private val attrs: AttributeSet?
) {
    /**
     * The finally block recycles the array even when block throws, so block must not keep the
     * array or return it.
     */
    private fun <T> read(styleable: IntArray, block: (TypedArray) -> T): T {
        val array = context.obtainStyledAttributes(attrs, styleable)
        try {
            return block(array)
        } finally {
            array.recycle()
        }
    }

    /**
     * getText gives null when the attribute is absent.
     */
    fun getTextAttr(attr: Int): CharSequence? = read(intArrayOf(attr)) { it.getText(0) }

    fun getIntAttr(attr: Int, default: Int): Int = read(intArrayOf(attr)) { it.getInt(0, default) }

    fun getIntAttr(styleable: IntArray, index: Int, default: Int = 0): Int =
        read(styleable) { it.getInt(index, default) }

    fun getDimensionAttr(attr: Int, default: Int): Int =
        read(intArrayOf(attr)) { it.getDimensionPixelSize(0, default) }

    fun getBooleanAttr(attr: Int, default: Boolean): Boolean =
        read(intArrayOf(attr)) { it.getBoolean(0, default) }

    fun getBooleanAttr(styleable: IntArray, index: Int, default: Boolean): Boolean =
        read(styleable) { it.getBoolean(index, default) }

    /**
     * An absent attribute reads as false.
     */
    fun readBoolean(styleable: IntArray, index: Int): Boolean = getBooleanAttr(styleable, index, false)

    fun getFloatAttr(styleable: IntArray, index: Int, default: Float): Float =
        read(styleable) { it.getFloat(index, default) }

    /** A dimension in pixels, 0 when absent. */
    fun readInt(styleable: IntArray, index: Int): Int = read(styleable) { it.getDimensionPixelSize(index, 0) }

    /**
     * Gives 0 when absent, which is never a valid resource id.
     */
    fun getResourceId(attr: Int): Int = read(intArrayOf(attr)) { it.getResourceId(0, 0) }

    fun getResourceId(styleable: IntArray, index: Int, default: Int = 0): Int =
        read(styleable) { it.getResourceId(index, default) }

    /** A [ThemeColor] attribute (an enum in [ThemeColor] order), or null when absent. */
    fun getThemeColorOrNull(styleable: IntArray, index: Int): ThemeColor? =
        read(styleable) { it.getInt(index, -1) }.let { ThemeColor.entries.getOrNull(it) }

    /**
     * Falls back to the default when the value is absent or outside the ThemeColor entries, for
     * example -1 or 19.
     */
    fun getColorAttr(styleable: IntArray, index: Int, default: ThemeColor): ThemeColor =
        getThemeColorOrNull(styleable, index) ?: default
}
