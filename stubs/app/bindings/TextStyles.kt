// Stand-in for the renamed TextStyle.copy of the minified Compose (app.bindings.TextStyles in the
// decompiled screens): copy(...) in its compiled form, delegating to TextStyle.copy.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.bindings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

object TextStyles {
    /**
     * [style] with the colour and letter spacing given (packed Color / TextUnit values); [defaults]
     * has bit 0 (colour) and bit 7 (letter spacing) set for a value left as it is.
     */
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
        background: Long, textDecoration: Any?, defaults: Int,
    ): TextStyle {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        return style.copy(
            color = if (given(0)) Color(color.toULong()) else style.color,
            letterSpacing = if (given(7)) TextUnit(letterSpacing) else style.letterSpacing,
        )
    }
}
