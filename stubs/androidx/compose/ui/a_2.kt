// Stand-in for the renamed Compose UI basics of the minified Compose the decompiled screens call:
// a_2 = the Alignment constants, c_2 = Alignment.Horizontal, i.a = the empty Modifier, l_2 = Modifier, h_2.a = Composer.materialize.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui

import androidx.compose.runtime.Composer

object a_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Vertical = Alignment.Bottom
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val o: Alignment.Horizontal = Alignment.End
}

typealias c_2 = Alignment.Horizontal
typealias l_2 = Modifier
/** Modifier's companion: a is the empty Modifier. */
object i {
    @JvmField val a: Modifier = Modifier
}

object h_2 {
    @JvmStatic
    fun a(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
