// Stand-in for the renamed unit helpers (package o1 of the minified Compose the decompiled screens
// call): Density helpers on raw dp values, a_2 = Constraints queries on a packed value, m_2.c = TextUnit.value.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o1

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnit

/** Density.D(px): px.toDp() in raw dp. */
fun Density.D(px: Int): Float = with(this) { px.toDp().value }

/** Density.roundToPx on a raw dp value. */
fun Density.b0(dp: Float): Int = with(this) { dp.dp.roundToPx() }

/** IntOffset from its packed value. */
fun i(packed: Long): IntOffset = IntOffset(packed)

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
