package a

import app.design.ColorScheme
import app.design.Palette

/** The kiosk's renamed helper that turns a branding [Palette] into its [ColorScheme]. */
object a_2 {
    @JvmStatic
    fun o(palette: Palette): ColorScheme = ColorScheme(palette)
}
