// Stand-in for the renamed Compose runtime composer (classes m_2 = Composer and k0_2 =
// ComposerImpl of the minified Compose the decompiled screens call): the shortened members,
// delegating to the real Composer.
@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

typealias m_2 = Composer
typealias k0_2 = Composer

/** shouldExecute with its arguments the other way round. */
fun Composer.O(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.R() = skipToGroupEnd()

fun Composer.W(key: Int) = startReplaceGroup(key)

fun Composer.X(key: Int): Composer = startRestartGroup(key)

fun Composer.r(): ScopeUpdateScope? = endRestartGroup()

/** Ends a node (true) or a replace group (false). */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.T() = startDefaults()

fun Composer.q() = endDefaults()

fun Composer.y(): Boolean = defaultsInvalid

fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)

fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.Z() = startReusableNode()

fun Composer.k(factory: Function0<*>) = createNode(factory)

fun Composer.j0() = useNode()

fun Composer.h(value: Any?): Boolean = changed(value)

fun Composer.f(value: Any?): Boolean = changedInstance(value)

fun Composer.d(value: Int): Boolean = changed(value)

fun Composer.g(value: Boolean): Boolean = changed(value)

fun Composer.L(): Any? = rememberedValue()

fun Composer.g0(value: Any?) = updateRememberedValue(value)

val Composer.S: Boolean
    get() = inserting

val Composer.T: Long
    get() = compositeKeyHashCode

val Composer.a_4: Applier<*>
    get() = applier

/** Runs the composable [body] with this composer, as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.invokeComposable(body: @Composable () -> T): T = (body as (Composer, Int) -> T)(this, 0)
