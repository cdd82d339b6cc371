package com.sdk.step

/**
 * What a [com.sdk.execution.StepNode] runs on its context: [begin] starts it, [advance] moves it on
 * each time the node proceeds while it is not [isDone], and [end] closes it when the node finishes.
 */
interface Step<in C> {
    fun begin(context: C)

    fun advance(context: C)

    fun isDone(): Boolean

    fun end()
}
