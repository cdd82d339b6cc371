package com.s.w

/**
 * Reads one data object's value (its bytes) into [Result].
 */
interface Parser<Result> {
    fun parse(bytes: ByteArray): Result
}
