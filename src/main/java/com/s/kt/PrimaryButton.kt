/*
 * Themed button that inflates an inner MaterialButton and reads its background colour, text colour
 * and disable style from XML attributes. applyTheme turns these into enabled and disabled colour
 * state lists. The attribute fields are initialised before the init block, which applies the
 * current theme and then an optional text appearance.
 */
package com.s.kt

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R

class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedButtonView(context, attrs),
    AnimationHolder {

    override var currentAnimator: ValueAnimator? = null
    private val binding = com.s.lb.PrimaryButtonBinding.inflate(LayoutInflater.from(context), this)

    private val button: MaterialButton = binding.button
    private val primaryBackground = attributes.getColorAttr(R.styleable.StripePrimaryButton, R.styleable.StripePrimaryButton_stripe_backgroundThemeColor, ThemeColor.Primary)
    private val textColor = attributes.getColorAttr(R.styleable.StripePrimaryButton, R.styleable.StripePrimaryButton_stripe_textThemeColor, ThemeColor.LightestBase)
    /**
     * When true, a disabled button keeps its enabled colours and only fades. When false, disabled
     * switches to fixed Base8 text and a Base4 background.
     */
    private val disableWithOpacity = attributes.getBooleanAttr(R.styleable.StripePrimaryButton, R.styleable.StripePrimaryButton_stripe_disableWithOpacity, false)

    val materialButton: MaterialButton
        get() = button

    init {
        applyCurrentTheme()
        // A resource id of 0 means no text appearance was given, so the inner button keeps its
        // own.
        attributes.getResourceId(R.styleable.StripePrimaryButton, R.styleable.StripePrimaryButton_stripe_textAppearance).takeIf { it != 0 }?.let { materialButton.setTextAppearance(it) }
    }

    override fun applyTheme(theme: ColorTheme) {
        val textColorWithOpacity = if (disableWithOpacity) textColor else ThemeColor.Base8
        val primColorWithOpacity = if (disableWithOpacity) primaryBackground else ThemeColor.Base4
        // These alphas are used for the background below. With fading on, a disabled background is
        // drawn at 0.6; otherwise the background gets no alpha map.
        val textAlphaWithOpacity = if (disableWithOpacity) mapOf<StateSet, Float>(StateSet.Disabled to 0.6f) else emptyMap()
        // Disabled text is drawn at 0.6 alpha when fading and at 0.3 when it uses Base8.
        val textColorStateList = theme.toColorStateList(
            mapOf(
                StateSet.Enabled to textColor,
                StateSet.Disabled to textColorWithOpacity
            ),
            mapOf(
                StateSet.Disabled to if (!disableWithOpacity) 0.3f else 0.6f
            )
        )
        // When the theme yields no list, the current text and icon colours stay as they are.
        if (textColorStateList != null) {
            materialButton.setTextColor(textColorStateList)
            materialButton.setIconTint(textColorStateList)
        }
        val bgColorStateList = theme.toColorStateList(
            mapOf(
                StateSet.Enabled to primaryBackground,
                StateSet.Disabled to primColorWithOpacity
            ),
            textAlphaWithOpacity
        )
        if (bgColorStateList != null) {
            materialButton.setBackgroundTintList(bgColorStateList)
        }
    }

    override fun getButton(): Button = materialButton

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    private companion object
}
