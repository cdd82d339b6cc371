// Stand-in for the renamed unit helpers (package o1 of the minified Compose the decompiled screens
// call): c_2 = Density, d_2 = Density(density, fontScale), f_2 = Dp as its raw float with a =
// compare, a_2 = Constraints queries on a packed value, m_2.c = TextUnit.value.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o1

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

typealias c_2 = Density

fun d_2(density: Float, fontScale: Float): Density = Density(density, fontScale)

typealias f_2 = Float

/** Dp.compareTo on raw dp values. */
fun Float.Companion.a(first: Float, second: Float): Int = first.compareTo(second)

object a_2 {
    @JvmStatic
    fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    @JvmStatic
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth
}

object m_2 {
    @JvmStatic
    fun c(textUnit: Long): Float = TextUnit(textUnit).value
}
