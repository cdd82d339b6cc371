// Stand-in for the renamed composition locals (platform.b1_2 of the minified Compose the decompiled
// screens call): h = LocalDensity, u = LocalWindowInfo.
package androidx.compose.ui.platform

object b1_2 {
    @JvmField val h = LocalDensity
    @JvmField val u = LocalWindowInfo
}

typealias n1_2 = WindowInfo
