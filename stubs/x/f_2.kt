// Stand-in for the renamed RoundedCornerShape(dp) (x.f_2.a of the minified Compose the decompiled
// screens call), for Java callers, which can't call the real one: it takes a Dp.
package x

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
