// Stand-in for the renamed semantics members (semantics.w_2 = SemanticsPropertyReceiver with a =
// set, semantics.s_2.a = SemanticsProperties.ContentDescription, of the minified Compose the
// decompiled screens call).
package androidx.compose.ui.semantics

typealias w_2 = SemanticsPropertyReceiver

fun <T> SemanticsPropertyReceiver.a(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

object s_2 {
    @JvmField val a = SemanticsProperties.ContentDescription
}
