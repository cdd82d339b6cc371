/*
 * Shows a body text and hint in an inflated inner TextView, set up once from XML attributes during
 * init. applyTheme resolves the text, hint and secondary colors, then re-applies the stored text
 * so link spans pick up the link color. Styled text is scanned for "link" annotations, and each
 * one becomes a clickable span that reports its index and value to the current listener. setText
 * and setHint store their value before applying it, so a later theme pass can redraw the text.
 */
package com.s.kt

import android.content.Context
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.app.databinding.BodyViewBinding
import com.stripe.cots.R

/**
 * Body text
 */
class BodyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedView(context, attrs) {
    private val bodyBinding = BodyViewBinding.inflate(LayoutInflater.from(context), this)
    private val textView = bodyBinding.body

    /**
     * Defaults to a no-op, so taps on links before a listener is set do nothing.
     */
    private var linkListener: OnLinkClickListener = OnLinkClickListener { _, _ -> }
    var textColor: ThemeColor by
        bindColor(R.styleable.StripeBodyView, R.styleable.StripeBodyView_stripe_textThemeColor, ThemeColor.Base7)
    var hintColor: ThemeColor by
        bindColor(R.styleable.StripeBodyView, R.styleable.StripeBodyView_stripe_hintThemeColor, ThemeColor.Base6)
    /**
     * Stays null until applyTheme runs; while null, linkify adds clickable spans but no color
     * spans.
     */
    @ColorInt
    private var linkColor: Int? = null
    /**
     * Kept so applyTheme can run applyText again once the link color is known.
     */
    private var text: CharSequence? = null
    private var hint: CharSequence? = null

    init {
        setText(attributes.getTextAttr(android.R.attr.text))
        setHint(attributes.getTextAttr(android.R.attr.hint))
        // Here -1 stands for an absent attribute, so only a supplied value overrides the inflated
        // layout's setting.
        attributes.getIntAttr(android.R.attr.gravity, -1).takeIf { it != -1 }?.let { gravity ->
            textView.gravity = gravity
        }
        attributes.getDimensionAttr(android.R.attr.textSize, -1).takeIf { it != -1 }?.let {
            // The dimension is already in pixels, so the unit is given as pixels rather than sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
        }
        // With auto-sizing on and no maxLines attribute, the text is limited to one line.
        if (attributes.getBooleanAttr(R.attr.stripe_autoSize, false)) {
            textView.setAutoSizeTextTypeWithDefaults(
                TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )
            textView.maxLines = attributes.getIntAttr(android.R.attr.maxLines, 1)
        }
        attributes.getIntAttr(android.R.attr.maxLines, -1).takeIf { it != -1 }?.let {
            textView.maxLines = it
        }
        // Null when the flag is false, which leaves ellipsizing off.
        textView.ellipsize =
            attributes.getBooleanAttr(R.attr.stripe_ellipsizeEnd, false).takeIf { it }
                ?.let { TextUtils.TruncateAt.END }
        if (attributes.getBooleanAttr(R.attr.stripe_useMediumFont, false)) {
            textView.typeface = resources.getFont(R.font.inter_medium)
        }
        attributes.getIntAttr(android.R.attr.breakStrategy, -1).takeIf { it != -1 }?.let {
            textView.breakStrategy = it
        }
    }

    override fun applyTheme(theme: ColorTheme) {
        theme.toColorInt(textColor)
            ?.let { textColor -> textView.setTextColor(textColor) }
        theme.toColorInt(hintColor)
            ?.let { hintColor -> textView.setHintTextColor(hintColor) }
        linkColor = theme.toColorInt(ThemeColor.Secondary)
        // The hint is not re-applied because it gets no link spans.
        applyText(text)
    }

    private fun applyText(text: CharSequence?) {
        // A SpannableString gets its spans added to the caller's own instance on every call, while
        // a SpannedString is copied first.
        when (text) {
            is SpannableString -> {
                textView.setText(text.linkify())
                // LinkMovementMethod is what routes taps to the ClickableSpans.
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
            is SpannedString -> {
                textView.setText(SpannableString(text).linkify())
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
            else -> {
                textView.text = text
                // Cleared so plain text does not take link touch handling.
                textView.movementMethod = null
            }
        }
        textView.requestLayout()
    }

    private fun applyHint(hint: CharSequence?) {
        textView.hint = hint
    }

    private inner class LinkSpan(
        private val index: Int,
        private val url: String
    ) : ClickableSpan() {
        override fun onClick(view: View) {
            linkListener.onLinkClicked(index, url)
        }

        /**
         * Not calling super drops both the underline and ClickableSpan's default link coloring, so
         * links take their color only from the ForegroundColorSpan.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Spans are added to this instance. Only annotations whose key is "link" count; index is the
     * position among those, in getSpans order.
     */
    private fun SpannableString.linkify(): SpannableString {
        // Annotations are read from this snapshot. For example, annotations link, bold and link
        // give LinkSpans with index 0 and 1, and the bold one is skipped.
        val spanned = SpannedString.valueOf(this)
        (spanned.getSpans(0, spanned.length, Annotation::class.java)?.toList() ?: emptyList())
            .filter { annotation ->
                annotation.key == "link"
            }.forEachIndexed { index, annotation ->
                setSpan(
                    LinkSpan(index, annotation.value),
                    spanned.getSpanStart(annotation),
                    spanned.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Only applied when the theme resolved a secondary color.
                linkColor?.let { linkColor ->
                    setSpan(
                        ForegroundColorSpan(linkColor),
                        spanned.getSpanStart(annotation),
                        spanned.getSpanEnd(annotation),
                        0
                    )
                }
            }
        return this
    }

    fun setLinkClickListener(listener: OnLinkClickListener) {
        // Spans read linkListener when clicked, so a new listener takes effect without
        // re-linkifying.
        this@BodyTextView.linkListener = listener
    }

    fun setText(text: CharSequence?) {
        this@BodyTextView.text = text
        applyText(text)
    }

    fun setHint(hint: CharSequence?) {
        this@BodyTextView.hint = hint
        applyHint(hint)
    }

    fun interface OnLinkClickListener {
        fun onLinkClicked(index: Int, url: String)
    }

    companion object
}
