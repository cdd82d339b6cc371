package be.zallelin.kiosk.ui.theme

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.slf4j.helpers.d_2

/** Draws [icon] in [tint] at [size]. */
@Composable
fun KioskIconImage(
    icon: KioskIcon,
    tint: Color,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    strokeWidth: Dp = 2.dp,
) = d_2.c(icon, tint, modifier, size, strokeWidth)

/**
 * A value that runs from [from] to [to] in [durationMillis] and starts over, for spinners. The
 * fourth argument the callers pass ([unused]) plays no part in the animation.
 */
@Composable
fun rememberSpinnerRotation(from: Float, to: Float, durationMillis: Int, unused: Float): State<Float> =
    rememberInfiniteTransition(label = "spinner").animateFloat(
        from,
        to,
        infiniteRepeatable(tween(durationMillis, easing = LinearEasing), RepeatMode.Restart),
        label = "rotation",
    )

/**
 * A value that goes from [from] to [to] in [durationMillis] and back or over again, for blinking
 * and pulsing. The fourth argument the callers pass ([unused]) plays no part in the animation.
 */
@Composable
fun animatePulse(from: Float, to: Float, durationMillis: Int, unused: Float, repeatMode: RepeatMode, easing: Easing): State<Float> =
    rememberInfiniteTransition(label = "pulse").animateFloat(
        from,
        to,
        infiniteRepeatable(tween(durationMillis, easing = easing), repeatMode),
        label = "pulse",
    )
