// Stand-in for the renamed Compose runtime helpers (class j of the minified Compose the decompiled
// screens call): Updater.set/reconcile, delegating to the real runtime. Java can't call Updater's
// members itself: Updater is a value class and they compile to set-impl and reconcile-impl.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.runtime

object j {
    /** Updater.set: applies [block] when inserting or when [value] changed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V> p(composer: Composer, value: V, block: Function2<*, *, Unit>) =
        Updater<Any?>(composer).set(value, block as Any?.(V) -> Unit)

    /** Updater.reconcile: applies [block] on every composition. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(composer: Composer, block: Function1<*, Unit>) = Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
}
