/*
 * Runs a card-tap payment: marks the flow as processing, then races settlement polling against tap
 * collection in the caller's scope and returns the first answer, refined by the poll when the tap
 * result is inconclusive.
 */
package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.KioskApi
import be.zallelin.kiosk.data.Payment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeoutOrNull

internal class RunTapBlock(
    private val api: KioskApi,
    private val created: Payment,
    private val flowController: FlowController,
) {
    suspend operator fun invoke(scope: CoroutineScope): Payment {
        val apiScope = scope
        flowController.mutableState.update {
            it.copy(pay = PaymentProcessing)
        }
        val polled = apiScope.async { flowController.pollUntilSettled(created, api) }
        val collected = apiScope.async { flowController.collectTap(created, api) }
        val merchant = created
        // Whichever source answers first decides the outcome; the other one is cancelled afterwards.
        return select {
            polled.onAwait { it }
            collected.onAwait {
                val (fineStatus, finalPayment) = it
                when {
                    // A non-pending payment from the tap is final; a "paid" status waits on the
                    // poll with no limit; anything else waits at most 8 s, then yields a failed
                    // copy of the created payment.
                    finalPayment != null && finalPayment.status != "pending" -> finalPayment
                    fineStatus == "paid" -> polled.await()
                    else -> withTimeoutOrNull(8 * 1000L) { polled.await() }
                        ?: merchant.copy(status = "failed")
                }
            }
        }.also {
            // Stops whichever job is still running so it does not outlive the chosen result in the
            // caller's scope.
            collected.cancel()
            polled.cancel()
        }
    }
}
