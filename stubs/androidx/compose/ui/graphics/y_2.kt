// Stand-in for the renamed graphics helpers (package graphics of the minified Compose the decompiled
// screens call): y_2.b = RectangleShape (y_2.b(argb) = Color(argb)), i0_2 = Shape, s_2 = Color from its raw value (s_2.b is
// copy(alpha) on raw values).
package androidx.compose.ui.graphics

object y_2 {
    @JvmField val b: Shape = RectangleShape

    /** Color(argb) as its raw value. */
    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()
}

typealias i0_2 = Shape

object s_2 {
    /** Color.Black as its raw value. */
    @JvmField val b: Long = Color.Black.value.toLong()

    operator fun invoke(value: Long): Color = Color(value.toULong())

    @JvmStatic
    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** The renamed ImageBitmap. */
typealias g_2 = ImageBitmap
