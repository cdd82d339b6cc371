package com.s.kt

/**
 * A view that paints itself from a [ColorTheme].
 */
interface ThemeAware {
    fun applyTheme(theme: ColorTheme)
}
