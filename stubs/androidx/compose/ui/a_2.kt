// Stand-in for the renamed Composer.materialize (h_2.a of the minified Compose the decompiled screens
// call), with the composer passed by hand.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui

import androidx.compose.runtime.Composer

object h_2 {
    @JvmStatic
    fun a(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
