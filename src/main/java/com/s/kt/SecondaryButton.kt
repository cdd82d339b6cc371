/*
 * Wraps a MaterialButton whose colors come from the current theme. On creation it reads a
 * background theme color, defaulting to Base3, applies the base style and an optional text
 * appearance. applyTheme builds color state lists: Base8 text in both enabled and disabled states,
 * with a 0.3 value given for the disabled state, and one list that drives both the background tint
 * and the stroke.
 */
package com.s.kt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import com.google.android.material.button.MaterialButton
import com.s.lb.SecondaryButtonBinding
import com.stripe.cots.R

/**
 * A secondary button whose text, background and stroke colors follow the current theme.
 */
internal class SecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedButtonView(context, attrs) {

    private val binding = SecondaryButtonBinding.inflate(LayoutInflater.from(context), this)

    private val materialButton: MaterialButton = binding.button

    private val backgroundThemeColor = attributes.getColorAttr(
        R.styleable.StripeSecondaryButton,
        R.styleable.StripeSecondaryButton_stripe_backgroundThemeColor,
        ThemeColor.Base3
    )

    init {
        applyStyle()
        // With no default, getResourceId here is compared with 0 to detect a missing attribute,
        // keeping the button's own appearance.
        attributes.getResourceId(
            R.styleable.StripeSecondaryButton,
            R.styleable.StripeSecondaryButton_stripe_textAppearance
        ).let { textAppearance ->
            if (textAppearance != 0) {
                materialButton.setTextAppearance(textAppearance)
            }
        }
    }

    override fun applyTheme(theme: ColorTheme) {
        // Text color state list; it may be null, and then the text color is not changed.
        val string = theme.toColorStateList(
            mapOf(
                StateSet.Enabled to ThemeColor.Base8,
                StateSet.Disabled to ThemeColor.Base8
            ),
            mapOf(
                StateSet.Disabled to 0.3f
            )
        )
        string?.let {
            materialButton.setTextColor(it)
        }
        val backgroundColor = theme.toColorStateList(
            mapOf(
                StateSet.Enabled to backgroundThemeColor,
                StateSet.Disabled to backgroundThemeColor
            )
        )
        backgroundColor?.let {
            materialButton.setBackgroundTintList(it)
            // The stroke uses the same list as the background, so the border matches the fill in
            // every state.
            materialButton.setStrokeColor(it)
        }
    }

    /**
     * Gives the base class access to the inner MaterialButton.
     */
    override fun getButton(): Button {
        return materialButton
    }
}
