/*
 * Icon button built on an inflated button whose icon, size, description and corners come from XML
 * at construction, after which applyStyle sets text, enabled state and click handling. applyTheme
 * tints the icon with foregroundThemeColor or Disabled, and tints the background in one of two
 * ways chosen by sameBackgroundWhenDisabled. Both color properties are theme observables, so
 * setting either re-tints at once when a theme is found.
 */
package com.s.kt

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.s.lb.ImageButtonBinding
import com.stripe.cots.R

class ThemedIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedButtonView(context, attrs) {

    private val imageBinding = ImageButtonBinding.inflate(LayoutInflater.from(context), this)
    override fun getButton() = imageBinding.button

    var foregroundThemeColor: ThemeColor by
        bindColor(
            R.styleable.StripeImageButton,
            R.styleable.StripeImageButton_stripe_foregroundThemeColor,
            ThemeColor.Base7
        )

    var backgroundThemeColor: ThemeColor by
        bindColor(
            R.styleable.StripeImageButton,
            R.styleable.StripeImageButton_stripe_backgroundThemeColor,
            ThemeColor.Base3
        )

    /**
     * When true, the disabled state keeps the enabled background color and opacity.
     */
    private val sameBackgroundWhenDisabled = attributes.readBoolean(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_stripe_sameBackgroundWhenDisabled
    )

    /**
     * Alpha for the background color in the enabled state, and in both states when
     * sameBackgroundWhenDisabled is set; 1.0 is fully opaque.
     */
    private val backgroundOpacity = attributes.getFloatAttr(
        R.styleable.StripeImageButton,
        R.styleable.StripeImageButton_stripe_backgroundThemeColorOpacity,
        1.0f
    )

    init {
        // Accessibility services skip the container and focus the inner button, which carries the
        // content description.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        getButton().importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        setIcon(
            attributes.getResourceId(R.styleable.StripeImageButton, R.styleable.StripeImageButton_android_icon)
        )
        // 0 when stripe_iconSize is absent.
        setIconSize(
            attributes.getDimensionAttr(R.attr.stripe_iconSize, 0)
        )
        attributes.getTextAttr(android.R.attr.contentDescription)?.let { text ->
            getButton().contentDescription = text
        }
        attributes.getDimensionAttr(R.attr.stripe_cornerRadius, -1).takeIf { it != -1 }?.let { radius ->
            getButton().cornerRadius = radius
        }
        applyStyle()
    }

    override fun applyTheme(theme: ColorTheme) {
        theme.toColorStateList(
            mapOf(
                StateSet.Enabled to foregroundThemeColor,
                StateSet.Disabled to ThemeColor.Disabled
            )
        )?.let { colorStateList ->
            getButton().iconTint = colorStateList
        }

        if (sameBackgroundWhenDisabled) {
            // Clears the button's own background and ripple so only the tint list below shows, and
            // the same list is applied to the container too.
            getButton().setBackgroundColor(Color.TRANSPARENT)
            getButton().rippleColor = null

            theme.toColorStateList(
                colors = mapOf(
                    StateSet.Enabled to backgroundThemeColor,
                    StateSet.Disabled to backgroundThemeColor
                ),
                alphas = mapOf(
                    StateSet.Enabled to backgroundOpacity,
                    StateSet.Disabled to backgroundOpacity
                )
            )?.let { colorStateList ->
                getButton().backgroundTintList = colorStateList
                backgroundTintList = colorStateList
            }
        } else {
            // Disabled falls back to Base9 at 0.3 alpha; for example, with backgroundOpacity 0.5
            // the enabled background is drawn at half opacity.
            theme.toColorStateList(
                colors = mapOf(
                    StateSet.Enabled to backgroundThemeColor,
                    StateSet.Disabled to ThemeColor.Base9
                ),
                alphas = mapOf(
                    StateSet.Enabled to backgroundOpacity,
                    StateSet.Disabled to 0.3f
                )
            )?.let { colorStateList ->
                getButton().backgroundTintList = colorStateList
            }
        }
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        getButton().setIconResource(iconResId)
    }

    fun setIconSize(iconSize: Int) {
        getButton().iconSize = iconSize
    }
}
