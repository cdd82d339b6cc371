// Stand-in for the layout helpers of the minified Compose the decompiled screens call under
// readable names (package layout): arrangements, row/column/box measure policies, Box,
// BoxWithConstraints, Spacer, padding and size modifiers, constraints queries. Sizes come as raw dp
// floats, constraints as packed values, as in compiled code.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints as UnitConstraints
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val defaultHorizontal: Arrangement.Horizontal = Arrangement.Start
    @JvmField val defaultVertical: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

object RowMeasure {
    @JvmStatic
    fun policy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.invokeComposable { rowMeasurePolicy(horizontal, vertical) }
}

object RowLayouts {
    @JvmStatic
    fun rowPolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowMeasure.policy(horizontal, vertical, composer, changed)
}

object ColumnMeasure {
    @JvmStatic
    fun policy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.invokeComposable { columnMeasurePolicy(vertical, horizontal) }
}

object ColumnLayouts {
    @JvmStatic
    fun columnPolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnMeasure.policy(vertical, horizontal, composer, changed)
}

object BoxLayout {
    /**
     * The stub always passes false for propagateMinConstraints. That matches Compose's Box
     * default, but this form has no way to ask for the true case that Box(propagateMinConstraints
     * = true) builds.
     */
    @JvmStatic
    fun measurePolicy(alignment: Alignment): MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
}

object Boxes {
    /** The content-less Box. */
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = composer.invokeComposable { Box(modifier) }

    @JvmStatic
    fun measurePolicy(alignment: Alignment): MeasurePolicy = BoxLayout.measurePolicy(alignment)
}

/** The box scope: aligned(alignment) is Modifier.align inside a Box. */
object BoxAlignment {
    @JvmField val instance = BoxAlignment

    fun aligned(alignment: Alignment): Modifier = with(BoxScopeInstance) { Modifier.align(alignment) }
}

object LayoutSpacer {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = composer.invokeComposable { Spacer(modifier) }

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** BoxWithConstraints(modifier, contentAlignment) { content }; a null alignment is TopStart. */
    @JvmStatic
    fun place(modifier: Modifier, contentAlignment: Alignment?, content: Function3<Any?, Composer, Int, Any?>, composer: Composer, changed: Int) =
        composer.invokeComposable {
            BoxWithConstraints(modifier, contentAlignment ?: Alignment.TopStart) { content(this, androidx.compose.runtime.currentComposer, 0) }
        }
}

object Paddings {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = LayoutSpacer.spacer(composer, modifier)

    @JvmStatic
    fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = LayoutSpacer.padding(modifier, horizontal, vertical)

    /** padding(horizontal, vertical) with defaults; every default is 0. */
    @JvmStatic
    fun symmetricWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        LayoutSpacer.padding(modifier, horizontal, vertical)
}

object SizeModifiers {
    @JvmStatic
    fun fill(fraction: Float): Modifier = Modifier.fillMaxSize(fraction)

    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}

object Sizes {
    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun square(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = SizeModifiers.width(modifier, width)
}

/** Queries on packed Constraints. */
object Constraints {
    @JvmStatic
    fun hasBoundedWidth(constraints: Long): Boolean = UnitConstraints(constraints).hasBoundedWidth

    @JvmStatic
    fun maxWidth(constraints: Long): Int = UnitConstraints(constraints).maxWidth

    @JvmStatic
    fun maxHeight(constraints: Long): Int = UnitConstraints(constraints).maxHeight

    @JvmStatic
    fun minWidth(constraints: Long): Int = UnitConstraints(constraints).minWidth
}

/** Modifier.weight(weight, fill) of a row or column child. */
class WeightElement(weight: Float, fill: Boolean) : Modifier by LayoutWeightElement(weight, fill)

typealias PressableScope = RowScope
