package com.stripe.hardware.reactive

import java.util.concurrent.TimeoutException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Helper to await the next item from a [Flow], along with the results of a block of code.
 *
 * The flow is set up to wait for a result, and then the [block] is run. If the [block] fails, the
 * flow will be cancelled and the result will be a failure.
 *
 * @param block The block to execute work after setting up the awaiting the flow
 */
internal suspend fun <T> Flow<T>.awaitFirstWithBlock(
  block: suspend () -> Unit
): Result<T> {
  return coroutineScope {
    val resultDeferred = CompletableDeferred<Result<T>>()

    /*
        Start watching the flow before starting the operation
         */
    val getResultJob = launch {
      // Catching Throwable turns any flow error, including NoSuchElementException from a flow that
      // ends empty, into a failed Result instead of failing the surrounding scope.
      try {
        // Get the first item from the flow
        val result = first()
        resultDeferred.complete(Result.success(result))
      } catch (e: Throwable) {
        // If something goes wrong, return the error
        resultDeferred.complete(Result.failure(e))
      }
    }

    // Need to yield to allow getResultJob to run
    yield()

    // Run the block
    try {
      block()
    } catch (e: Throwable) {
      // coroutineScope waits for its children, so without this cancel a flow that never emits
      // would hang the call after the block failed.
      getResultJob.cancel()
      return@coroutineScope Result.failure(e)
    }

    // Await the result from the flow
    resultDeferred.await()
  }
}

/**
 * Helper to await the next item from a [Flow], along with the results of a block of code.
 *
 * The flow is set up to wait for a result, and then the [block] is run. If the [block] fails, the
 * flow will be cancelled and the result will be a failure. Additionally, if awaiting the result
 * exceeds the timeout, the flow will be cancelled and the result will be a failure.
 *
 * @param timeout The maximum time to wait for the result
 * @param block The block to execute work after setting up the awaiting the flow
 */
internal suspend fun <T> Flow<T>.awaitFirstWithBlockAndTimeout(
  timeout: Duration,
  block: () -> Unit,
): Result<T> {
  return coroutineScope {
    val resultDeferred = CompletableDeferred<Result<T>>()

    // Set up the job to wait for the result
    val getResultJob = launch {
      // The timer starts before the block runs, so the block's run time counts against the
      // timeout. A null result means the timeout elapsed.
      val result = withTimeoutOrNull(timeout) {
        // Get the first item from the flow
        runCatching { first() }
      }

      resultDeferred.complete(result
        ?: Result.failure(TimeoutException(
          "Timed out after ${timeout.toString(DurationUnit.SECONDS)} seconds"
        )))
    }

    // Need to yield to allow the launched job to run
    yield()

    // Run the block
    try {
      block()
    } catch (e: Throwable) {
      // Without this cancel, coroutineScope would keep waiting on the child until the timeout
      // elapsed.
      getResultJob.cancel()
      return@coroutineScope Result.failure(e)
    }

    // Await the result from the flow
    resultDeferred.await()
  }
}
