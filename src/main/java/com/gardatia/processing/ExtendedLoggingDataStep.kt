/*
 * Sends an extended logging data request when the data source's L flag is set, then completes with
 * the reply's logging data or fails the transaction after thirty seconds. A shared flag lets only
 * the first of reply or timeout act. Otherwise the step finishes at once.
 */
package com.gardatia.processing

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.gardatia.command.Command
import com.gardatia.response.Response
import com.gardatia.scheduling.ScheduledTask
import com.gardatia.transaction.TransactionContext
import com.s.ed.TransactionStep
import java.util.concurrent.atomic.AtomicBoolean

class ExtendedLoggingDataStep(
    context: TransactionContext<Command>
) : ProcessingStep(context) {

    private val timeoutMillis = 30_000L

    private var scheduled: ScheduledTask<Unit>? = null

    /**
     * Claimed by whichever of timeout or reply arrives first, so the other does nothing.
     */
    private val responded = AtomicBoolean(false)


    override fun getPaymentType() = 0

    override fun execute() {
        if (context.dataSource().L) {
            // Ends the transaction if no extended logging data arrives in time
            scheduled = context.scheduleWithCallback(timeoutMillis) {
                if (!responded.getAndSet(true)) {
                    context.endTransaction(
                        TransactionStep.FAILED,
                        UiRequest.MessageIdentifier.PROCESSING_ERROR
                    )
                }
            }

            val request = ExtendedLoggingDataRequest(context.dataSource())
            request.pdol
            request.pdolUpdate
            request.cardFeatureVersionNumber
            request.cardFeatureDescriptor
            context.requestSender().send(request) { response ->
                scheduled?.cancel()

                // If the timeout already claimed the flag, this late reply is dropped.
                if (!responded.getAndSet(true)) {
                    this.complete(response.extendedLoggingData)
                }
            }
        } else {
            finish(this)
        }
    }

    override fun createResponse(): Response {
        // The processing bytes become the template TLV's value, and the response bytes are
        // appended after the encoded TLV, not inside it.
        val bytes = Tlv(
            Billing.COMMAND_TEMPLATE.Billing(),
            processingBytes()
        ).toByteArray() + responseBytes()

        return context.responses().create(bytes)
    }

}
