// Stand-in for the renamed layout types (ui.layout of the minified Compose the decompiled screens
// call): h0_2 = MeasurePolicy, q_2 = LayoutCoordinates, r0_2 = MeasureScope.
package androidx.compose.ui.layout

typealias h0_2 = MeasurePolicy
typealias q_2 = LayoutCoordinates
typealias r0_2 = MeasureScope
