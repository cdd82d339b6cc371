// Stand-in for the renamed FontWeight constants (text.font.t_2 of the minified Compose the decompiled
// screens call): e = Normal, f = Medium, g = SemiBold, h = Bold.
package androidx.compose.ui.text.font

object t_2 {
    @JvmField val e: FontWeight = FontWeight.Normal
    @JvmField val f: FontWeight = FontWeight.Medium
    @JvmField val g: FontWeight = FontWeight.SemiBold
    @JvmField val h: FontWeight = FontWeight.Bold
}
