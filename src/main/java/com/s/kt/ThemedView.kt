/*
 * Base FrameLayout for views that recolor themselves from a ColorTheme found by ThemeResolver. The
 * theme, if one is found, is applied on each attach to a window, on applyCurrentTheme, and
 * whenever a property delegated to observable or bindColor changes. Subclasses supply applyTheme
 * and read XML through the shared attributes reader.
 */
package com.s.kt

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ThemedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ThemeAware {

    val attributes: AttributeReader by lazy {
        AttributeReader(context, attrs)
    }

    // Re-applies the current theme whenever the observed value changes
    private class ThemeObservable<T>(
        defaultValue: T,
        private val owner: ThemedView
    ) : ObservableProperty<T>(defaultValue) {
        /**
         * Setting the same value does nothing, and if no theme is found the change is only stored.
         */
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            if (oldValue != newValue) {
                owner.findTheme()?.let { owner.applyTheme(it) }
            }
        }
    }

    fun <T> observable(initialValue: T): ReadWriteProperty<Any?, T> = ThemeObservable(initialValue, this)

    fun bindColor(
        attrs: IntArray,
        attrId: Int,
        defaultColor: ThemeColor
    ): ReadWriteProperty<Any?, ThemeColor> {
        // The XML color is read once, when the delegate is created, and becomes the initial value.
        val backingColor = attributes.getColorAttr(attrs, attrId, defaultColor)
        return observable(backingColor)
    }

    private fun findTheme(): ColorTheme? {
        return ThemeResolver.findThemeFor(this)
    }

    /** Applies the theme found for this view, if any. */
    fun applyCurrentTheme() {
        findTheme()?.let { theme -> applyTheme(theme) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyCurrentTheme()
    }
}
