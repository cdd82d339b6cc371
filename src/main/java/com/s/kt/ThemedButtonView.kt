/*
 * Base for themed wrappers around a single Button supplied by the subclass through getButton,
 * keeping the wrapper's enabled state and text in step with that button.
 */
package com.s.kt

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R

sealed class ThemedButtonView(
    context: Context,
    attrs: AttributeSet?
) : ThemedView(context, attrs) {

    abstract fun getButton(): Button


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        getButton().isEnabled = enabled
    }

    fun setText(text: CharSequence?) {
        getButton().text = text
    }

    fun setText(@StringRes textResId: Int) {
        getButton().setText(textResId)
    }

    fun applyStyle() {
        val enabled = attributes.getBooleanAttr(android.R.attr.enabled, true)
        val text = attributes.getTextAttr(android.R.attr.text)

        // The container takes clicks and the inner button is made non-clickable, so touches are
        // handled by this view's own click listener.
        isClickable = true
        getButton().isClickable = false
        isEnabled = enabled
        getButton().isEnabled = enabled
        // Text already on the button wins over the text attribute.
        if (getButton().text.isNullOrBlank()) {
            setText(text)
        }
        (getButton() as? MaterialButton)?.let { btn ->
            attributes.getDimensionAttr(R.attr.stripe_cornerRadius, -1)
                .takeIf { it != -1 }
                ?.let { radius ->
                    btn.cornerRadius = radius
                }
        }
    }
}
