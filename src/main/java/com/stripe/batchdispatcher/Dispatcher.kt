/*
 * Defines how a batch is sent: dispatch reports Success, Retry with a reason, or Drop for that
 * batch.
 */
package com.stripe.batchdispatcher

interface Dispatcher<T> {
  sealed class Result {
    data object Success : Result()

    enum class RetryReason {
      NO_NETWORK,
      RPC_ERROR,
      APPLICATION_ERROR,
    }

    data class Retry(val reason: RetryReason) : Result()

    data object Drop : Result()
  }

  suspend fun dispatch(batch: List<T>): Result
}
