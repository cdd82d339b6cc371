package com.stripe.paymentcollection.fleet

import com.stripe.hardware.emv.FleetPrompt
import com.stripe.hardware.emv.FleetPromptType
import com.stripe.hardware.emv.TlvMap
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData

/**
 * Resolves a list of [FleetPrompt] objects into a [CollectedFleetPromptData] object
 *
 * @param responses map of [FleetPromptType] to string value, this will be applied first
 * @param onlineAuthorizationData onlineAuthorizationData hex string. This data takes priority over any data provided in [responses]
 *
 * @return [CollectedFleetPromptData] by resolving values in [responses] and [onlineAuthorizationData]
 */
internal fun List<FleetPrompt>.resolveCollectedFleetPromptData(
    responses: Map<FleetPromptType, String>,
    onlineAuthorizationData: String?
): CollectedFleetPromptData {
    // With no authorization data there is no card map, and every prompt falls back to the typed
    // responses.
    val emvTlvMap = onlineAuthorizationData?.let { data -> TlvMap.toTlvMap(data) }

    // Prompts that end up with no value are dropped. The rest stay in prompt order.
    val promptValues = mapNotNull { prompt ->
        val cardProvidedValue = prompt.type.tag?.let { tag ->
            emvTlvMap?.get(tag)?.let { TlvMap.fromHexToAscii(it) }
        }

        // A card-provided value overrides the response. An empty response counts as absent, so
        // that prompt is omitted.
        val value = cardProvidedValue ?: responses[prompt.type]?.takeIf { it.isNotEmpty() }

        value?.let {
            CollectedFleetPromptData.PromptValue(
                type = prompt.type,
                value = value,
                receiptBehavior = if (prompt.printOnReceipt) {
                    CollectedFleetPromptData.ReceiptBehavior.PRINT
                } else {
                    CollectedFleetPromptData.ReceiptBehavior.OMIT
                }
            )
        }
    }

    return CollectedFleetPromptData(promptValues)
}
