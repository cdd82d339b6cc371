package icons

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Small status glyphs of the kiosk screens. */
object KioskIcons {
    /** A status dot: a filled circle of [color] in a [size] square. */
    @JvmStatic
    @JvmName("statusIcon")
    @Composable
    fun statusIcon(modifier: Modifier? = null, size: Dp, color: Color = LocalContentColor.current) {
        Canvas((modifier ?: Modifier).size(size)) {
            drawCircle(color, radius = this.size.minDimension / 2f)
        }
    }
}
