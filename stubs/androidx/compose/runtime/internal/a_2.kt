// Stand-in for the renamed ComposableLambda (internal.a_2 of the minified Compose the decompiled
// screens call): the type and its constructor (key, tracked, block), delegating to the runtime.
package androidx.compose.runtime.internal

typealias a_2 = ComposableLambda

fun a_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
