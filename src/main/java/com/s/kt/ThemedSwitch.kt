/*
 * Themed wrapper around an inflated MaterialSwitch. The track is Primary when checked and Disabled
 * when unchecked, and the thumb is LightestBase. Checked state, enabled state and listeners are
 * passed through to the inner switch.
 */
package com.s.kt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.google.android.material.materialswitch.MaterialSwitch

class ThemedSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedView(context, attrs) {

    private val switchView: MaterialSwitch =
        com.s.lb.SwitchViewBinding.inflate(LayoutInflater.from(context), this).switchView

    init {
        // Goes through the overridden setEnabled, so a switch disabled in XML is also dimmed to
        // half opacity.
        isEnabled = attributes.getBooleanAttr(android.R.attr.enabled, true)
    }

    override fun applyTheme(theme: ColorTheme) {
        theme.toColorStateList(
            mapOf(
                StateSet.Checked to ThemeColor.Primary,
                StateSet.Unchecked to ThemeColor.Disabled
            )
        )?.let { switchView.trackTintList = it }

        theme.toColorStateList(ThemeColor.LightestBase)?.let {
            switchView.thumbTintList = it
        }
    }

    fun setChecked(isChecked: Boolean) { switchView.isChecked = isChecked }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        switchView.isEnabled = enabled
        switchView.alpha = if (enabled) 1.0f else 0.5f
    }

    fun setOnCheckChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchView.setOnCheckedChangeListener(listener)
    }

    /**
     * Clicks are registered on the inner switch only, never on this container.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        switchView.setOnClickListener(l)
    }

    private companion object
}
