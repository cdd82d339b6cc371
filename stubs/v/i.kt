// Stand-in for the renamed foundation-layout helpers (package v of the minified Compose the
// decompiled screens call): Spacer, padding, size, arrangements, row/column/box measure policies
// and scopes. Sizes come as raw dp floats, as in compiled code.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacer and the padding modifiers. */
object i {
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) {
        composer.invokeComposable { Spacer(modifier) }
    }

    @JvmStatic
    fun d(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.height(intrinsicSize)

    @JvmStatic
    fun g(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** padding(all). */
    @JvmStatic
    fun g(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(horizontal, vertical) with defaults; every default is 0. */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = h(modifier, horizontal, vertical)

    /** padding(start, top, end, bottom) with defaults; every default is 0. */
    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

/** The size modifiers. */
object v0_2 {
    @JvmStatic
    fun a(fraction: Float): Modifier = Modifier.fillMaxSize(fraction)

    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** heightIn(min, max) with defaults: an unset bound is Dp.Unspecified. */
    @JvmStatic
    fun d(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(
            if (defaults and 1 != 0) Dp.Unspecified else min.dp,
            if (defaults and 2 != 0) Dp.Unspecified else max.dp,
        )

    @JvmStatic
    fun e(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun g(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}

/** The arrangements. */
object g_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
    @JvmField val c: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** The row measure policy. */
object r0_2 {
    @JvmStatic
    fun a(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.invokeComposable { rowMeasurePolicy(horizontal, vertical) }
}

/** The column measure policy. */
object v_2 {
    @JvmStatic
    fun a(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.invokeComposable { columnMeasurePolicy(vertical, horizontal) }
}

/** The column scope handed to a column's content. */
object y_2 {
    @JvmField val a: ColumnScope = ColumnScopeInstance
}

/** Modifier.weight(weight, fill) of a row or column child. */
class g0_2(weight: Float, fill: Boolean) : Modifier by LayoutWeightElement(weight, fill)

/**
 * BoxWithConstraintsScope members: a is the density the scope measures with, b its packed
 * constraints and b() its maximum height in raw dp.
 */
val BoxWithConstraintsScope.a: Density
    get() = Density(if (constraints.hasBoundedWidth && maxWidth.value > 0f) constraints.maxWidth / maxWidth.value else 1f)

val BoxWithConstraintsScope.b: Long
    get() = constraints.value

fun BoxWithConstraintsScope.b(): Float = maxHeight.value
