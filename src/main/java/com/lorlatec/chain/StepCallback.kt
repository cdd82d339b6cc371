package com.lorlatec.chain

/**
 * How a chain link leaves: next hands the data to the following link, fail ends the chain.
 */
interface StepCallback {
    fun next(data: Any?)

    fun fail()
}
