/*
 * Base for steps that end in a processing response. A subclass's execute does its work and
 * eventually calls complete, either directly or through finish. complete stores the result TLV and
 * sends a response through context.respond, which calls onResponseSent on success and abort on
 * failure. When the data source's M flag is set, complete either replays a response built from the
 * processing cache (if i is set) or saves the current result into the cache before sending.
 * createResponse may rely on responseBytes because complete stores the TLV before it sends.
 */
package com.gardatia.processing

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.gardatia.cache.CachedProcessing
import com.gardatia.command.Command
import com.gardatia.response.Response
import com.gardatia.transaction.TransactionContext

abstract class ProcessingStep(internal val context: TransactionContext<Command>) {

    /**
     * Null means no extra data, and responseBytes then yields an empty array.
     */
    private var responseTlv: Tlv? = null

    companion object {
        @JvmStatic
        fun finish(step: ProcessingStep) {
            step.complete(null)
        }
    }

    /**
     * Only delegates to execute.
     */
    fun start() = execute()

    fun processingBytes() = context.dataSource().e().toByteArray()

    abstract fun getPaymentType(): Int

    abstract fun execute()

    abstract fun createResponse(): Response

    /**
     * The second lambda notifies the context through onResponseSent, and the third aborts the
     * transaction.
     */
    private fun sendResponse(function: () -> Response) =
        context.respond(function, { context.onResponseSent() }, {
            context.abort()
        })

    fun complete(tlv: Tlv?) {
        // Stored before anything else so both the cache builder and createResponse see it.
        this.responseTlv = tlv
        val data = context.dataSource()
        if (data.M) {
            if (data.i) {
                // Answers from the previously stored processing result
                val cache = context.processingCache()
                // Bypasses createResponse and uses the cached payment type and TLVs; a missing
                // stored response leaves an empty tail.
                sendResponse {
                    context.responses()
                        .createFor(
                            cache.paymentType(),
                            Tlv(
                                Billing.COMMAND_TEMPLATE.Billing(),
                                cache.processingTlv().toByteArray()
                            ).toByteArray() + (cache.storedResponseTlv()?.toByteArray() ?: ByteArray(0))
                        )
                }
                // Skips the fresh response below.
                return
            } else {
                val data = context.dataSource()
                val cache = context.processingCache()
                // copyOf gives the cache its own byte arrays rather than sharing the live ones.
                CachedProcessing.Builder(data.e(), getPaymentType()).apply {
                    aid = data.h.c?.c
                    dataTlv.content = data.q()?.toByteArray()?.copyOf()
                    versionTlv.content = data.o()?.content?.copyOf()
                    responseTlv = this@ProcessingStep.responseTlv?.copy()
                }.build().also {
                    cache.applyConfig(it)
                }
            }
        }

        // Reached when M is unset, or after the result has been cached.
        sendResponse {
            createResponse()
        }
    }

    fun responseBytes(): ByteArray {
        return responseTlv?.toByteArray() ?: ByteArray(0)
    }

}
