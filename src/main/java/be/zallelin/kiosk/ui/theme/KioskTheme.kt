package be.zallelin.kiosk.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda

import androidx.compose.ui.unit.dp
import app.design.AppTypography
import app.design.ColorScheme
import app.design.KioskDimens
import app.design.Typography
import app.messages.LocalizedMessages

/**
 * The kiosk theme: the branding's colours, the form factor's sizes and text styles, and the
 * customer texts, for [content]. [primary], [accent], [raised] and [tint] are the branding's hex
 * colours (null for the defaults); [reduceMotion] follows the system's animation setting.
 */
@Composable
fun KioskTheme(
    primary: String?,
    accent: String?,
    messages: LocalizedMessages,
    raised: String?,
    tint: String?,
    reduceMotion: Boolean,
    content: @Composable () -> Unit,
) {
    AppTypography.InfoScreen(
        primary, accent, messages, raised, tint, reduceMotion,
        rememberComposableLambda(-1, true, content),
        currentComposer,
        0,
    )
}

/** The current branding's colours as Compose colours. */
object LocalKioskColors {
    val current: KioskColors
        @Composable @ReadOnlyComposable
        get() = KioskColors(AppTypography.LocalColors.current as ColorScheme)
}

/** The current form factor's text styles. */
object LocalKioskTypography {
    val current: Typography
        @Composable @ReadOnlyComposable
        get() = AppTypography.LocalTypography.current as Typography
}

/** The current form factor's sizes as Dp. */
object LocalKioskDimens {
    val current: Dimens
        @Composable @ReadOnlyComposable
        get() = Dimens(AppTypography.LocalDimens.current as KioskDimens)
}

/** The current customer texts. */
object LocalMessages {
    val current: LocalizedMessages
        @Composable @ReadOnlyComposable
        get() = AppTypography.LocalStrings.current as LocalizedMessages
}

/** A form factor's sizes ([KioskDimens]) as Dp, under the names the screens use. */
class Dimens(val sizes: KioskDimens) {
    val formFactor get() = sizes.formFactor
    val screenPadding get() = sizes.gutter.dp
    val edgePadding get() = screenPadding
    val gapSmall get() = (sizes.gap / 2).dp
    val spacingSmall get() = sizes.gap.dp
    val spacing get() = spacingSmall
    val gapLarge get() = sizes.gapLarge.dp
    val spacingLarge get() = gapLarge
    val inputHeight get() = sizes.touch.dp
    val buttonHeight get() = inputHeight
    val primaryButtonHeight get() = sizes.primaryButton.dp
    val buttonHeightLarge get() = primaryButtonHeight
    val cornerRadius get() = sizes.radius.dp
    val cardCornerRadius get() = sizes.radiusLarge.dp
    val topBarHeight get() = sizes.topBar.dp
    val badgeSize get() = sizes.plate.dp
    val iconSize get() = sizes.icon.dp
}

