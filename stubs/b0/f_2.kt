// Stand-in for the renamed material3 theme helpers (b0.f_2 = MaterialTheme in compiled form and
// b0.b_2.a = lightColorScheme with ten raw colours, of the minified Compose the decompiled theme calls).
package b0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.graphics.Color

object f_2 {
    /** MaterialTheme(colorScheme, shapes, typography) { content }; null shapes/typography are the defaults. */
    @JvmStatic
    fun b(colorScheme: ColorScheme, shapes: Shapes?, typography: Typography?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        composer.invokeComposable {
            MaterialTheme(
                colorScheme,
                shapes ?: MaterialTheme.shapes,
                typography ?: MaterialTheme.typography,
            ) { content(androidx.compose.runtime.currentComposer, 0) }
        }
}

object b_2 {
    /** lightColorScheme with these ten colours and the defaults for the rest. */
    @JvmStatic
    fun a(
        primary: Long, onPrimary: Long, secondary: Long, onSecondary: Long, background: Long, onBackground: Long,
        surface: Long, onSurface: Long, error: Long, outline: Long, defaults: Int,
    ): ColorScheme = lightColorScheme(
        primary = c(primary), onPrimary = c(onPrimary), secondary = c(secondary), onSecondary = c(onSecondary),
        background = c(background), onBackground = c(onBackground), surface = c(surface), onSurface = c(onSurface),
        error = c(error), outline = c(outline),
    )

    private fun c(raw: Long) = Color(raw.toULong())
}
