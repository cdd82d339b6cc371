/*
 * Pairs one path command with the float coordinate pair it uses.
 */
package com.s.kt

data class SvgDataPoint(val svgCommand: PathCommand, val point: Pair<Float, Float>)
