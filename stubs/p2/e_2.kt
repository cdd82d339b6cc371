// Stand-in for the renamed DrawTransform (p2.e_2 of the minified Compose the decompiled drawing code
// calls): h(scaleX, scaleY, pivot) is scale with a packed pivot.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package p2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

typealias e_2 = DrawTransform

fun DrawTransform.h(scaleX: Float, scaleY: Float, pivot: Long) = scale(scaleX, scaleY, Offset(pivot))
