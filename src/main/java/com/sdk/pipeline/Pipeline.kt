package com.sdk.pipeline

import com.lorlatec.chain.ChainLink
import com.lorlatec.chain.StepCallback

/**
 * Runs chain links over one value in the order they were added: a link that hands on (next) passes the
 * value to the following link, and after the last one the completion runs with it; a link that fails
 * ends the run there.
 */
class Pipeline<T> {
    private val links = mutableListOf<ChainLink<in T>>()
    private var completion: (T) -> Unit = {}

    fun add(link: ChainLink<in T>): Pipeline<T> = apply { links.add(link) }

    fun onComplete(completion: (T) -> Unit): Pipeline<T> = apply { this.completion = completion }

    fun build(): Pipeline<T> = this

    fun run(value: T) = Position(0).next(value)

    private inner class Position(private val index: Int) : StepCallback {
        @Suppress("UNCHECKED_CAST")
        override fun next(data: Any?) {
            if (index < links.size) links[index].execute(Position(index + 1), data as T) else completion(data as T)
        }

        override fun fail() {
        }
    }
}
