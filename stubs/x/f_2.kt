// Stand-in for the renamed RoundedCornerShape(dp) and CircleShape (x.f_2.a of the minified Compose the
// decompiled screens call; both live in the one compiled RoundedCornerShapeKt class).
package x

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    /** CircleShape (the round badges). */
    @JvmField
    val a: RoundedCornerShape = CircleShape

    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
