// Stand-in for the renamed DrawScope.drawRect of the minified Compose the decompiled drawing code
// calls; the colour, offset and size come as packed raw values.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** drawRect(color, topLeft, size) with the other arguments at their defaults. */
fun DrawScope.Companion.W(scope: DrawScope, color: Long, topLeft: Long, size: Long, defaults: Int) =
    scope.drawRect(Color(color.toULong()), Offset(topLeft), Size(size))
