package com.s.kt

import android.view.View

/**
 * Finds the theme a view is shown with: the one last applied to the nearest
 * [ThemedBackgroundLayout] above it (or the view itself).
 */
object ThemeResolver {
    fun findThemeFor(view: View): ColorTheme? {
        var current: Any? = view
        while (current is View) {
            if (current is ThemedBackgroundLayout) {
                current.cachedStripeTheme?.let { return it }
            }
            current = current.parent
        }
        return null
    }
}
