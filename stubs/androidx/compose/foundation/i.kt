// Stand-in for the renamed foundation modifiers (foundation.i and q_2 of the minified Compose the
// decompiled screens call): background, border, scroll state, vertical scroll and clickable.
// Colours come as raw Color values, widths as raw dp floats.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object i {
    @JvmStatic
    fun f(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun g(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic
    fun j(composer: Composer): ScrollState = composer.invokeComposable { rememberScrollState() }

    @JvmStatic
    fun k(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
}

object q_2 {
    /** clickable(interactionSource, no indication, onClick); the other arguments are defaults. */
    @JvmStatic
    fun a(modifier: Modifier, interactionSource: MutableInteractionSource?, enabled: Boolean, role: Any?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(interactionSource, null, enabled = if (defaults and 4 != 0) true else enabled) { onClick() }
}
