package com.s.kt

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.s.lb.HeaderTextViewBinding
import com.stripe.cots.R
import kotlin.math.min
import kotlin.properties.Delegates

/**
 * A view that displays a heading string.
 *
 * By default the heading text appearance is applied.
 *
 * Custom attributes:
 * - autoSize: set to true if the view should adjust the text size to fit into the frame
 * - ellipsizeEnd: set to true if the text view should be ellipsized if the text goes past
 * the maximum number of lines
 *
 * Note that normal [TextView] attributes like `android:maxLines` should be supported.
 */
internal class HeaderTextView(context: Context, attrs: AttributeSet?) :
    ThemedView(context, attrs) {

    private val binding = HeaderTextViewBinding.inflate(LayoutInflater.from(context), this)

    private val textView = binding.textView

    private val autoSize = attributes.getBooleanAttr(
        R.styleable.StripeHeader,
        R.styleable.StripeHeader_stripe_autoSize,
        false
    )

    private val ellipsizeEnd = attributes.getBooleanAttr(
        R.styleable.StripeHeader,
        R.styleable.StripeHeader_stripe_ellipsizeEnd,
        false
    )

    /**
     * Maximum number of lines to display.
     */
    private val maxLines = attributes.getIntAttr(
        android.R.attr.maxLines,
        Int.MAX_VALUE
    )

    /**
     * The text to display.
     */
    var text: CharSequence? by Delegates.observable<CharSequence?>(null) { _, _, text ->
        textView.text = text
        if (ellipsizeEnd) {
            requestLayout()
        }
    }

    var textColor: ThemeColor by bindColor(
        R.styleable.StripeHeader,
        R.styleable.StripeHeader_stripe_textThemeColor,
        ThemeColor.Base9
    )

    private var lastBuilt: ColorTheme? = null

    init {
        text = attributes.getTextAttr(android.R.attr.text)
        applyTextAppearance()
        if (autoSize) {
            textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }
        textView.maxLines = effectiveMaxLines()
        textView.ellipsize = if (ellipsizeEnd) {
            TextUtils.TruncateAt.END
        } else {
            null
        }

        attributes.getIntAttr(
            android.R.attr.breakStrategy,
            -1
        ).let { breakStrategy ->
            if (breakStrategy != -1) {
                textView.breakStrategy = breakStrategy
            }
        }
    }

    override fun applyTheme(theme: ColorTheme) {
        this.lastBuilt = theme
        textView.setTextColor(theme.toColorStateList(textColor))
    }

    private fun applyTextAppearance() {
        setTextAppearance(
            attributes.getResourceId(
                R.styleable.StripeHeader,
                R.styleable.StripeHeader_stripe_textAppearance,
                R.style.Stripe_UiComponents_TextAppearance_Heading_Default
            )
        )

        attributes.getIntAttr(
            android.R.attr.gravity,
            -1
        ).let { gravity ->
            if (gravity != -1) {
                textView.gravity = gravity
            }
        }
    }

    private fun effectiveMaxLines(): Int {
        if (maxLines != Int.MAX_VALUE) {
            return maxLines
        }
        return if (autoSize) {
            1
        } else {
            Int.MAX_VALUE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ellipsizeEnd) {
            val effectiveMaxLines = effectiveMaxLines()
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val height = if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
                MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
            } else {
                Int.MAX_VALUE
            }
            if (textView.lineHeight > 0 && height < Int.MAX_VALUE) {
                val lines = height / textView.lineHeight
                if (lines > 0) {
                    textView.maxLines = min(lines, effectiveMaxLines)
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Applies the text appearance to the inner text view and re-applies the theme colors.
     */
    fun setTextAppearance(textAppearance: Int) {
        textView.setTextAppearance(textAppearance)
        val built = lastBuilt ?: ThemeResolver.findThemeFor(this)
        if (built != null) {
            applyTheme(built)
        }
    }

    fun setTypeface(resId: Int) {
        textView.typeface = ResourcesCompat.getFont(context, resId)
    }
}
