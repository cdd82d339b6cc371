package com.s.kt

/**
 * Command letters of SVG path data.
 */
sealed class PathCommand(
    private val code: String,
) {
    /**
     * Move starts a new sub-path, and Line draws a segment from the previous point.
     */
    object Move : PathCommand("M")

    object Line : PathCommand("L")
}
