package com.s.kt

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedView(context, attrs) {

    private val divider = View(context, attrs)

    init {
        // One dp in pixels, truncated: density 2.75 gives 2 px, and a density below 1 gives 0,
        // which is raised to 1 px so the divider stays visible.
        val thickness = resources.displayMetrics.density.toInt().coerceAtLeast(1)

        divider.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            thickness
        )
        addView(divider)
    }

    override fun applyTheme(theme: ColorTheme) {
        theme.toColorInt(ThemeColor.Base3)?.let { color ->
            divider.setBackgroundColor(color)
        }
    }
}
