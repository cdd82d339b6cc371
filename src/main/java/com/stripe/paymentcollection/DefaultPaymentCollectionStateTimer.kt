package com.stripe.paymentcollection

import com.stripe.paymentcollection.log.PaymentCollectionLogger
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Default implementation of [PaymentCollectionStateTimer].
 *
 * The timer is canceled when:
 * * [start] is called again
 * * [cancel]
 *
 * @param coroutineScope [CoroutineScope] used by the launched [Job]
 * @param timeoutSupplier [PaymentCollectionTimeoutSupplier] used to specify the duration of various states
 * @param logger [PaymentCollectionLogger] used to emit log lines
 */
internal class DefaultPaymentCollectionStateTimer(
    private val coroutineScope: CoroutineScope,
    private val timeoutSupplier: PaymentCollectionTimeoutSupplier,
    private val logger: PaymentCollectionLogger
) : PaymentCollectionStateTimer {
    private var job: Job? = null

    @OptIn(ExperimentalTime::class)
    override fun start(state: PaymentCollectionState, data: PaymentCollectionData?, onTimeout: () -> Unit): Boolean {
        // Cancelling first keeps at most one pending timeout, so a restart drops the previous
        // onTimeout callback.
        cancel()
        // A null timeout means the state is not timed: no job is launched and false is returned.
        return timeoutSupplier.get(state, data)?.also { timeout ->
            job = coroutineScope.launch {
                delay(timeout)
                // Skips the callback if the job was cancelled just as the delay ended.
                if (isActive) {
                    logger.d("Payment collection timed-out after $timeout")
                    onTimeout()
                }
            }
        } != null
    }

    override fun cancel() {
        job?.cancel()
        job = null
    }
}
