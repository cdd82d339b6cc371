// Stand-in for the renamed MutableInteractionSource (interaction.k_2 / l_2() of the minified
// Compose the decompiled screens call).
package androidx.compose.foundation.interaction

typealias k_2 = MutableInteractionSource

fun l_2(): MutableInteractionSource = MutableInteractionSource()
