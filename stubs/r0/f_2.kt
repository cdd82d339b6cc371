// Stand-in for the renamed Size helpers (r0.f_2 of the minified Compose the decompiled screens
// call): b is Size.minDimension of a packed size.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package r0

import androidx.compose.ui.geometry.Size

object f_2 {
    @JvmStatic
    fun b(size: Long): Float = Size(size).minDimension
}
