package com.braroren.subflow

import com.lorlatec.chain.ChainLink
import com.lorlatec.chain.StepCallback

/**
 * Checks run on one piece of data in the order they were added: each one hands the data on to the
 * next ([StepCallback.next]) or ends the run ([StepCallback.fail]); after the last one the run ends.
 */
class CheckChain<T> {
    private val links = mutableListOf<ChainLink<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun add(link: ChainLink<*>): CheckChain<T> = apply { links += link as ChainLink<Any?> }

    fun build(): CheckChain<T> = this

    fun evaluate(data: T) = object : StepCallback {
        private var index = 0

        override fun next(data: Any?) {
            if (index < links.size) links[index++].execute(this, data)
        }

        override fun fail() {}
    }.next(data)
}
