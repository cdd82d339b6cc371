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
) : BaseButton(context, attrs) {

    private val binding = SecondaryButtonBinding.inflate(LayoutInflater.from(context), this)

    override val materialButton: MaterialButton = binding.button

    private val backgroundThemeColor = buttonAttributes().getThemeColor(
        R.styleable.StripeSecondaryButton,
        R.styleable.StripeSecondaryButton_stripe_backgroundThemeColor,
        ThemeColor.Base3
    )

    init {
        applyStyleAttrs()
        getResourceIdAttr(
            buttonAttributes(),
            R.styleable.StripeSecondaryButton,
            R.styleable.StripeSecondaryButton_stripe_textAppearance
        ).let { textAppearance ->
            if (textAppearance != 0) {
                materialButton.setTextAppearance(textAppearance)
            }
        }
    }

    override fun applyButtonTheme(theme: UiTheme) {
        val string = theme.contentColors(
            mapOf(
                ViewState.Enabled to ThemeColor.Base8,
                ViewState.Disabled to ThemeColor.Base8
            ),
            mapOf(
                ViewState.Disabled to 0.3f
            )
        )
        string?.let {
            materialButton.setTextColor(it)
        }
        val backgroundColor = theme.backgroundColors(
            mapOf(
                ViewState.Enabled to backgroundThemeColor,
                ViewState.Disabled to backgroundThemeColor
            )
        )
        backgroundColor?.let {
            materialButton.setBackgroundTintList(it)
            materialButton.setStrokeColor(it)
        }
    }

    override fun button(): Button {
        return materialButton
    }
}
