// Stand-in for the renamed ComposeUiNode.Companion (node.f_2 of the minified Compose the decompiled
// screens call): the node constructor and the setters a layout node's update block applies.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.node

import androidx.compose.runtime.Applier

object f_2 {
    @JvmField val b: Function0<*> = ComposeUiNode.Constructor
    @JvmField val c: Function2<*, *, Unit> = ComposeUiNode.SetModifier
    @JvmField val d: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val e: Function2<*, *, Unit> = ComposeUiNode.SetMeasurePolicy
    @JvmField val f: Function2<*, *, Unit> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val g: Function1<*, Unit> = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
}

/** The node companion the decompiled code null-checks before emitting a node. */
object g_2 {
    @JvmField val z0: Any = ComposeUiNode
}

typealias n_2 = Applier<*>
