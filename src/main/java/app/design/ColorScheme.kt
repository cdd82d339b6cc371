package app.design

/**
 * The kiosk's colours for one branding, as raw colour values (ARGB in Compose's packed form), made
 * from its [Palette]. The screens name the same colour in several ways; each name is a field.
 */
class ColorScheme(palette: Palette) {
    @JvmField val primary = raw(palette.primary)
    @JvmField val onPrimary = raw(palette.onPrimary)
    @JvmField val primaryRaised = raw(palette.primaryRaised)
    @JvmField val onPrimarySoft = raw(palette.onPrimarySoft)
    @JvmField val accent = raw(palette.accent)
    @JvmField val secondary = accent
    @JvmField val onAccent = raw(palette.onAccent)
    @JvmField val onSecondary = onAccent
    @JvmField val onButton = onAccent
    @JvmField val accentOutlined = palette.accentOutlined
    @JvmField val background = raw(palette.background)
    @JvmField val surface = raw(-1)
    @JvmField val card = surface
    @JvmField val panel = raw(palette.tint)
    @JvmField val surfaceContainer = panel
    @JvmField val iconContainer = panel
    @JvmField val fieldBackground = raw(palette.tintStrong)
    @JvmField val selectedIconContainer = raw(palette.select)
    @JvmField val selectedIconContent = raw(palette.onSelect)
    @JvmField val ink = raw(palette.ink)
    @JvmField val text = ink
    @JvmField val textColor = ink
    @JvmField val textPrimary = ink
    @JvmField val onSurface = ink
    @JvmField val onBackground = ink
    @JvmField val foreground = ink
    @JvmField val valueColor = ink
    @JvmField val emphasis = ink
    @JvmField val inkMuted = raw(palette.inkSoft)
    @JvmField val muted = inkMuted
    @JvmField val textMuted = inkMuted
    @JvmField val textSecondary = inkMuted
    @JvmField val onSurfaceVariant = inkMuted
    @JvmField val onBackgroundMuted = inkMuted
    @JvmField val iconMuted = inkMuted
    @JvmField val labelColor = inkMuted
    @JvmField val outline = raw(palette.outline)
    @JvmField val border = outline
    @JvmField val success = raw(-14975157)
    @JvmField val error = raw(-5036514)
    @JvmField val noticeBackground = raw(-3119)
    @JvmField val dangerContainer = raw(-267544)

    private companion object {
        /** An ARGB int as Compose's packed colour value. */
        fun raw(argb: Int): Long = (argb.toLong() and 0xFFFFFFFFL) shl 32
    }
}
