package androidx.compose.animation.core

/** A black-and-white dot image for the receipt printer: [b] x [c] dots, row by row in [dots]. */
class DotImage(
    @JvmField val b: Int,
    @JvmField val c: Int,
    private val dots: BooleanArray,
) {
    /** Whether the dot at column [x], row [y] is black. */
    fun a(x: Int, y: Int): Boolean = dots[y * b + x]
}
