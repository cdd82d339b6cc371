/*
 * Themed wrapper around an inflated ImageView that tints the image with a foreground and a
 * background theme colour, each bound to an XML attribute with a default. applyTheme resolves both
 * colours to ints and caches them. applyTint reuses the cache whenever the theme or the image
 * changes, dropping any layer whose allow flag is false. The outer view is hidden from
 * accessibility, and its content description is forwarded to the inner image.
 */
package com.s.kt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.stripe.cots.R

class ThemedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedView(context, attrs) {

    private val binding = com.s.lb.ThemedImageViewBinding.inflate(LayoutInflater.from(context), this)

    private val imageView: ImageView = binding.imageView

    private val description = attributes.getTextAttr(android.R.attr.contentDescription)

    var foregroundThemeColor: ThemeColor by bindColor(
        R.styleable.StripeImageView,
        R.styleable.StripeImageView_stripe_foregroundThemeColor,
        ThemeColor.Base7
    )
    /**
     * Null until applyTheme runs, so an image set during init is tinted with no colours.
     */
    private var foregroundColor: Int? = null

    var backgroundThemeColor: ThemeColor by bindColor(
        R.styleable.StripeImageView,
        R.styleable.StripeImageView_stripe_backgroundThemeColor,
        ThemeColor.Base3
    )
    private var backgroundColor: Int? = null

    var allowForegroundTheming: Boolean by observable(true)
    var allowBackgroundTheming: Boolean by observable(true)

    init {
        // Only the inner image is announced, and it is marked important unless the XML says
        // otherwise.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        imageView.importantForAccessibility = attributes.getIntAttr(
            R.styleable.StripeImageView,
            R.styleable.StripeImageView_android_importantForAccessibility,
            IMPORTANT_FOR_ACCESSIBILITY_YES
        )
        setImageResource(attributes.getResourceId(android.R.attr.src))
        setContentDescription(description)
        // The XML enum value is used as an index into ImageView.ScaleType.entries; -1 means no
        // scaleType was given.
        attributes.getIntAttr(android.R.attr.scaleType, -1).takeIf { it != -1 }
            ?.let { imageView.scaleType = ImageView.ScaleType.entries[it] }
    }

    override fun applyTheme(theme: ColorTheme) {
        this.foregroundColor = theme.toColorInt(foregroundThemeColor)
        this.backgroundColor = theme.toColorInt(backgroundThemeColor)
        applyTint()
    }

    private fun applyTint() {
        ImageTinting.tint(
            imageView = imageView,
            foregroundTintColor = foregroundColor.takeIf { allowForegroundTheming },
            backgroundTintColor = backgroundColor.takeIf { allowBackgroundTheming }
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        imageView.setContentDescription(description)
    }

    /**
     * super is not called, so the outer view never holds the description. Each call adds a
     * one-shot listener that removes itself; if two calls come before a layout, both run in order
     * and the last one wins.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        // The description goes to the inner image on the next layout pass.
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                imageView.setContentDescription(contentDescription)
            }
        })
    }

    fun setImageResource(@DrawableRes resId: Int) {
        imageView.setImageResource(resId)
        applyTint()
    }

    private companion object
}
