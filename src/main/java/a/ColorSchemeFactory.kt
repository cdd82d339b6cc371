package a

import app.design.ColorScheme
import app.design.Palette

/** The kiosk's helper that turns a branding [Palette] into its [ColorScheme]. */
object ColorSchemeFactory {
    @JvmStatic
    fun fromPalette(palette: Palette): ColorScheme = ColorScheme(palette)
}
