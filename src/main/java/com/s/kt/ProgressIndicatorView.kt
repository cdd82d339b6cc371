/*
 * Inflates a circular progress indicator and sizes it from XML attributes once at construction,
 * then colors its track and indicator from the current theme. Changing indicatorColor or
 * trackColor re-applies the theme right away because both are delegated to observable.
 */
package com.s.kt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.app.databinding.ProgressIndicatorBinding
import com.stripe.cots.R

class ProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedView(context, attrs) {

    private val indicatorBinding = ProgressIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    private val indicator = indicatorBinding.indicator

    var indicatorColor: ThemeColor by observable(ThemeColor.Primary)

    var trackColor: ThemeColor by observable(ThemeColor.Base3)

    init {
        // Only positive values are applied; zero or a negative value leaves the indicator's own
        // size, and the thickness and corner radius below follow the same rule.
        attributes.readInt(
            R.styleable.StripeCircularProgressIndicator,
            R.styleable.StripeCircularProgressIndicator_stripe_progressIndicatorSize
        ).takeIf { it > 0 }?.let { size ->
            indicator.setIndicatorSize(size)
        }

        attributes.readInt(
            R.styleable.StripeCircularProgressIndicator,
            R.styleable.StripeCircularProgressIndicator_stripe_progressTrackThickness
        ).takeIf { it > 0 }?.let { size ->
            indicator.trackThickness = size
        }

        attributes.readInt(
            R.styleable.StripeCircularProgressIndicator,
            R.styleable.StripeCircularProgressIndicator_stripe_progressTrackCornerRadius
        ).takeIf { it > 0 }?.let { size ->
            indicator.trackCornerRadius = size
        }
    }

    /**
     * A color the theme cannot resolve leaves that part's previous color unchanged.
     */
    override fun applyTheme(theme: ColorTheme) {
        theme.toColorInt(trackColor)?.let { color ->
            indicator.trackColor = color
        }

        theme.toColorInt(indicatorColor)?.let { color ->
            indicator.setIndicatorColor(color)
        }
    }
}
