/*
 * Builds trace records for SDK calls. Each companion factory names the call and flattens its
 * arguments into string tags. withAdditionalTags returns a new request rather than changing the
 * old one, so a trace can be enriched step by step without touching the original.
 */
package com.stripe.stripeterminal.internal.common.log

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader

/**
 * The trace of an SDK call as the application made it: the call's [method] and its [tags].
 */
internal class SdkRequest(
    val method: String,
    val tags: Map<String, String> = emptyMap(),
) : ApplicationTrace() {
    /** This request with [additionalTags] added; they win over tags of the same name. */
    fun withAdditionalTags(additionalTags: Map<String, String>): SdkRequest =
        SdkRequest(method, tags + additionalTags)

    override fun toString(): String = "SdkRequest($method, $tags)"

    companion object {
        /**
         * The tags record only the configuration's class name and whether it is simulated, not its
         * other fields.
         */
        fun discoverReaders(config: DiscoveryConfiguration) =
            SdkRequest("discoverReaders", mapOf("config" to config.javaClass.simpleName, "simulated" to "${config.isSimulated}"))

        /**
         * Combines the reader's device type and serial number with the configuration's class name
         * into one tag map.
         */
        fun connectReader(reader: Reader, config: ConnectionConfiguration) =
            SdkRequest("connectReader", reader.tags() + ("config" to config.javaClass.simpleName))

        fun reconnectReader(reader: Reader) = SdkRequest("reconnectReader", reader.tags())

        fun installUpdate() = SdkRequest("installUpdate")

        fun collectPaymentMethod(intent: PaymentIntent, updatePaymentIntent: Boolean) =
            SdkRequest("collectPaymentMethod", intent.tags() + ("update_payment_intent" to "$updatePaymentIntent"))

        fun confirmPaymentIntent(intent: PaymentIntent) = SdkRequest("confirmPaymentIntent", intent.tags())

        /**
         * A missing serial number becomes an empty string, so the tag value is always a String.
         */
        private fun Reader.tags() =
            mapOf("device_type" to deviceType.name, "serial_number" to serialNumber.orEmpty())

        /**
         * The id and currency fall back to empty strings when null, and the amount is written as
         * its plain value.
         */
        private fun PaymentIntent.tags() =
            mapOf("payment_intent_id" to id.orEmpty(), "amount" to "$amount", "currency" to currency.orEmpty())
    }
}
