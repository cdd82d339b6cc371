/*
 * Paints this FrameLayout's background from a color palette and passes that palette down to nested
 * views. applyTheme stores the palette and redraws. Before a palette has been stored, each styling
 * setter redraws with one found by ThemeResolver for this view. updateBackground uses the
 * state-list drawable if one is set; otherwise it tints a rounded drawable or fills a plain color.
 * It then walks the child views.
 */
package com.s.kt

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import com.stripe.cots.R

class ThemedBackgroundLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ThemeAware {

    /**
     * The last palette given to applyTheme. Until one arrives, the setters look one up with
     * findColorTheme.
     */
    internal var cachedStripeTheme: ColorTheme? = null

    var roundAllCorners: Boolean = false
        set(value) {
            // The redraw is skipped when the value is unchanged, unlike the three setters below,
            // which redraw on every assignment.
            if (field != value) {
                field = value
                resolveTheme()?.let { updateBackground(it) }
            }
        }

    var roundTopCorners: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                resolveTheme()?.let { updateBackground(it) }
            }
        }

    var applyTranslucencyToBackground: Boolean = false
        set(value) {
            field = value
            resolveTheme()?.let { updateBackground(it) }
        }

    var backgroundThemeColorStateListDrawable: StateListDrawable? = null
        set(value) {
            field = value
            resolveTheme()?.let { updateBackground(it) }
        }

    var backgroundThemeColor: ThemeColor? = null
        set(value) {
            field = value
            resolveTheme()?.let { updateBackground(it) }
        }

    /**
     * The XML attribute goes through the backgroundThemeColor setter, so a background is drawn
     * during construction if a palette can already be resolved.
     */
    init {
        if (attrs != null) {
            backgroundThemeColor = AttributeReader(context, attrs).getThemeColorOrNull(
                R.styleable.StripeThemeLayout,
                R.styleable.StripeThemeLayout_stripe_backgroundThemeColor,
            )
        }
    }

    override fun applyTheme(theme: ColorTheme) {
        cachedStripeTheme = theme
        updateBackground(theme)
    }

    private fun updateBackground(theme: ColorTheme) {
        // A state-list drawable takes precedence over backgroundThemeColor, the palette,
        // translucency and both corner flags.
        if (backgroundThemeColorStateListDrawable != null) {
            background = backgroundThemeColorStateListDrawable
        } else {
            (backgroundThemeColor ?: ThemeColor.Base1)
                .let { theme.toColorInt(it) }
                ?.let { color ->
                    val backgroundColor = ColorUtils.setAlphaComponent(color.toInt(), if (applyTranslucencyToBackground) 50 else 255)

                    // roundAllCorners is checked first, so with both flags set the all-corners
                    // shape wins. Alpha 50 of 255 leaves about 20% opacity.
                    if (roundAllCorners) {
                        (context.getDrawable(R.drawable.rounded_corners_all_background))?.mutate()?.let {
                            // Because the drawable was mutated first, this tint stays on this copy
                            // and is not shared with other users of the resource.
                            it.setTint(backgroundColor)
                            background = it
                        }
                    } else if (roundTopCorners) {
                        (context.getDrawable(R.drawable.rounded_corners_background))?.mutate()?.let {
                            it.setTint(backgroundColor)
                            background = it
                        }
                    } else {
                        setBackgroundColor(backgroundColor)
                    }
                }
        }

        // Runs in every branch, even when the palette gives no color.
        updateChildren(this.children, theme)
    }

    // Passes the theme down to every theme-aware view in the hierarchy
    private fun updateChildren(children: Sequence<View>, theme: ColorTheme) {
        for (child in children) {
            if (child is ThemeAware) {
                child.applyTheme(theme)
            }
            // A ThemeAware ViewGroup is still descended into here, in addition to whatever its own
            // applyTheme does.
            if (child is ViewGroup) {
                updateChildren(child.children, theme)
            }
        }
    }

    /**
     * The looked-up palette is not cached, so the lookup repeats on each setter call. A null
     * result means no redraw.
     */
    private fun resolveTheme() = cachedStripeTheme ?: ThemeResolver.findThemeFor(this)

    companion object
}
