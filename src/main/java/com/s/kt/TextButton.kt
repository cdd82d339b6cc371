/*
 * Themed text button around an inflated MaterialButton whose background, text and stroke theme
 * colours are each optional XML attributes. The init block applies the current theme, then sets
 * icon, text alignment, text appearance, corner radius, padding and icon padding from attributes.
 * applyTheme tints only the parts that have a colour, falling back to fixed text colours.
 * setPressedState gives press feedback by disabling and shrinking the inner button.
 */
package com.s.kt

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R

class TextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
    ) : ThemedButtonView(context, attrs),
    AnimationHolder {
    override var currentAnimator: ValueAnimator? = null

    private val binding = com.s.lb.TextButtonBinding.inflate(LayoutInflater.from(context), this)
    private val button: MaterialButton = binding.button
    /**
     * Null when the attribute is absent, which makes applyTheme leave the background untouched;
     * textColor and strokeColor follow the same rule.
     */
    private val backgroundColor = attributes.getThemeColorOrNull(R.styleable.StripeTextButton,
        R.styleable.StripeTextButton_stripe_backgroundThemeColor)
    private val textColor = attributes.getThemeColorOrNull(R.styleable.StripeTextButton,
        R.styleable.StripeTextButton_stripe_textThemeColor)
    private val strokeColor = attributes.getThemeColorOrNull(R.styleable.StripeTextButton,
        R.styleable.StripeTextButton_stripe_strokeThemeColor)
    /**
     * Read from a theme attribute rather than the styleable, and applied even when no stroke
     * colour is set.
     */
    private val strokeWidth = attributes.getDimensionAttr(R.attr.stripe_textButtonStrokeWidth, 0)

    val materialButton : MaterialButton
        get() = button

    init {
        applyCurrentTheme()
        setIcon(
            attributes.getResourceId(
                R.styleable.StripeTextButton, R.styleable.StripeTextButton_android_icon
            )
        )

        button.textAlignment = attributes.getIntAttr(
            R.styleable.StripeTextButton, R.styleable.StripeTextButton_android_textAlignment
        )
        attributes.getResourceId(
            R.styleable.StripeTextButton, R.styleable.StripeTextButton_stripe_textAppearance
        ).takeIf { it != 0 }?.let { button.setTextAppearance(it) }

        // -1 marks a missing radius, which keeps the MaterialButton default.
        attributes.getDimensionAttr(R.attr.stripe_cornerRadius, -1).takeIf { it != -1 }
            ?.let { button.cornerRadius = it }

        // One padding value goes on all four sides; without the attribute, the padding is set to
        // 0.
        attributes.getDimensionAttr(android.R.attr.padding, 0).let { padding ->
            button.setPadding(padding, padding, padding, padding)
        }
        attributes.getDimensionAttr(R.attr.stripe_iconPadding, 0).let { padding ->
            button.iconPadding = padding
        }
    }

    override fun applyTheme(theme: ColorTheme) {
        fun setButtonColors(color: ThemeColor) {
            // The fill colour is cleared and the ripple removed, so the visible colour comes only
            // from the tint list. Enabled and disabled share one colour and differ only by alpha,
            // 1 versus 0.6.
            button.setBackgroundColor(Color.TRANSPARENT)
            button.rippleColor = null
            theme.toColorStateList(
                colors = mapOf(
                    StateSet.Enabled to color,
                    StateSet.Disabled to color
                ),
                alphas = mapOf(
                    StateSet.Enabled to 1f,
                    StateSet.Disabled to 0.6f
                )
            )?.also {
                // The list is set on this view as well as on the inner button.
                setBackgroundTintList(it)
                button.backgroundTintList = it
            }
        }
        backgroundColor?.let { setButtonColors(it) }

        fun setTextColors() =
            if (textColor != null) {
                theme.toColorStateList(
                    colors = mapOf(
                        StateSet.Enabled to textColor,
                        StateSet.Disabled to textColor
                    ),
                    alphas = mapOf(
                        StateSet.Enabled to 1f,
                        StateSet.Disabled to 0.6f
                    )
                )
            } else {
                // Without a text colour, enabled text uses Secondary and disabled text uses Base6,
                // with no alpha map.
                theme.toColorStateList(
                    colors = mapOf(
                        StateSet.Enabled to ThemeColor.Secondary,
                        StateSet.Disabled to ThemeColor.Base6
                    )
                )
            }

        setTextColors()?.let { stateList ->
            button.setTextColor(stateList)
            button.iconTint = stateList
        }

        fun setOutline() =
            strokeColor?.let {
                // Built from the stroke colour alone, with no per-state map.
                theme.toColorStateList(it)
            }

        setOutline()?.let { stateList ->
            button.strokeColor = stateList
        }
        button.strokeWidth = strokeWidth
    }

    override fun getButton(): Button = materialButton

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }
    fun setIcon(@DrawableRes resId: Int) {
        button.setIconResource(resId)
    }

    /**
     * Pressing disables the inner button, so it takes no further taps and shows its disabled
     * colours, while it shrinks to 95% over 150 ms. Releasing re-enables it and scales it back to
     * full size.
     */
    fun setPressedState(pressed: Boolean) {
        button.isPressed = pressed
        if (pressed) {
            button.isEnabled = false
            button.animate().scaleX(0.95f).scaleY(0.95f).setDuration(150).start()
        } else {
            button.isEnabled = true
            button.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start()
        }
    }
    }
