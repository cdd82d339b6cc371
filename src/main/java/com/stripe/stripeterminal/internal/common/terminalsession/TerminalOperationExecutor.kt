package com.stripe.stripeterminal.internal.common.terminalsession

import java.util.concurrent.ExecutorService

/**
 * Runs queued operations one at a time, in order, on [executor]; the running one is the
 * repository's operation in progress.
 */
class TerminalOperationExecutor internal constructor(
    private val repository: TerminalSessionRepository,
    private val executor: ExecutorService,
) {
    internal fun enqueueOperation(operation: TerminalRunnable) {
        executor.execute {
            repository.operationInProgress = operation
            operation.run()
        }
    }
}
