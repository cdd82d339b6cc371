package app.design

import androidx.compose.ui.text.TextStyle

/**
 * The kiosk's eight text styles for one form factor (see AppTypography.typographyFor), by
 * position. The screens name the same style in several ways; each name is a field.
 */
class Typography(
    @JvmField val display: TextStyle,
    @JvmField val headline: TextStyle,
    @JvmField val title: TextStyle,
    @JvmField val body: TextStyle,
    @JvmField val label: TextStyle,
    @JvmField val caption: TextStyle,
    @JvmField val button: TextStyle,
    @JvmField val price: TextStyle,
) {
    @JvmField val titleLarge = headline
    @JvmField val heading = headline
    @JvmField val titleMedium = title
    @JvmField val titleMediumStyle = title
    @JvmField val subtitle = title
    @JvmField val itemTitle = title
    @JvmField val bodyStyle = body
    @JvmField val bodyMedium = body
    @JvmField val valueStyle = body
    @JvmField val labelStyle = label
    @JvmField val emphasis = label
    @JvmField val bodyStrong = label
    @JvmField val actionLabel = label
    @JvmField val bodySmall = caption
    @JvmField val detail = caption
    @JvmField val secondary = caption
    @JvmField val actionHint = caption
    @JvmField val buttonLabel = button
    @JvmField val clockStyle = price
}
