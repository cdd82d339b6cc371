// Stand-in for the renamed Compose runtime helpers (class j of the minified Compose the decompiled
// screens call): Updater.set/reconcile, updateChangedFlags, CompositionLocalProvider and
// mutableStateOf, delegating to the real runtime.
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

    @JvmStatic
    fun s(flags: Int): Int = updateChangedFlags(flags)

    /** CompositionLocalProvider(values) { content } in its compiled form. */
    @JvmStatic
    fun b(values: Array<ProvidedValue<*>>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            CompositionLocalProvider(*values) { content(currentComposer, 0) }
        }
        composer.invokeComposable(body)
    }

    @JvmStatic
    fun <T> h(value: T): MutableState<T> = mutableStateOf(value)
}

/** Composer.Empty, the value of a slot nothing was remembered in. */
object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}

typealias u1_2 = CompositionLocalMap
typealias z1_2 = ProvidedValue<*>
typealias y2_2 = State<*>
typealias a2_2 = ScopeUpdateScope
/** The renamed MutableState. */
typealias g1_2<T> = MutableState<T>
