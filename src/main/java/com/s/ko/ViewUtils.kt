package com.s.ko

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.s.kt.ThemedIconButton

/**
 * Helpers the SDK's screen binders share.
 */
object ViewUtils {
    /**
     * Shows the button and runs [onClick] on each tap when [enabled]; hides it otherwise.
     */
    @JvmStatic
    fun bindActionButton(button: ThemedIconButton, enabled: Boolean, onClick: () -> Unit) {
        button.visibility = if (enabled) View.VISIBLE else View.GONE
        button.setOnClickListener(if (enabled) View.OnClickListener { onClick() } else null)
    }

    /**
     * Moves input and accessibility focus to the view, so a new screen is announced from it.
     */
    @JvmStatic
    fun focus(view: View) {
        view.isFocusable = true
        view.requestFocus()
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
