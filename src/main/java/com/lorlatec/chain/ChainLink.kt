package com.lorlatec.chain

/**
 * One link of a selection chain: checks the data and either hands it on or fails the chain.
 */
interface ChainLink<T> {
    fun execute(step: StepCallback, data: T)
}
