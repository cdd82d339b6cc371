/*
 * Tests the fleet prompt helpers from both ends: a map of prompt answers is encoded to a TLV hex
 * string, and a list of reader prompts is resolved against typed responses and card-supplied TLV
 * into collected prompt values. The card data fed to the resolver comes from the same encoder, so
 * the two functions are checked to agree on one format.
 */
package com.stripe.paymentcollection.fleet

import com.stripe.hardware.emv.FleetPrompt
import com.stripe.hardware.emv.FleetPromptType
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData.ReceiptBehavior
import org.junit.Assert.assertEquals
import org.junit.Test

class FleetPromptDataTest {
    /**
     * Every flag is fixed to true except printOnReceipt, which is the only one the resolution
     * below varies and the one that decides PRINT or OMIT.
     */
    private fun prompt(type: FleetPromptType, printOnReceipt: Boolean) =
        FleetPrompt(type, isNumeric = true, isMandatory = true, allowManualEntry = true, printOnReceipt = printOnReceipt, enterInClear = true)

    /** Entered answers become TLV; values the card provides win over them; untagged and empty ones are dropped. */
    @Test
    fun fleetPromptAnswersEncodeAndResolve() {
        // The expected value is compared as one whole string, so the order of the encoded entries
        // matters as much as their content.
        assertEquals(
            "DF410431323334DF4303414243",
            mapOf(
                FleetPromptType.VEHICLE_ID to "1234",
                FleetPromptType.ODOMETER to "5000",
                FleetPromptType.TRAILER_NUMBER to "",
                FleetPromptType.DRIVER_ID to "ABC",
            ).toFleetPromptTlvHex(),
        )

        val cardData = mapOf(FleetPromptType.DRIVER_ID to "CARD").toFleetPromptTlvHex()
        val resolved = listOf(
            prompt(FleetPromptType.VEHICLE_ID, printOnReceipt = true),
            prompt(FleetPromptType.DRIVER_ID, printOnReceipt = false),
            prompt(FleetPromptType.PO_NUMBER, printOnReceipt = true),
        ).resolveCollectedFleetPromptData(
            responses = mapOf(
                FleetPromptType.VEHICLE_ID to "1234",
                FleetPromptType.DRIVER_ID to "TYPED",
                FleetPromptType.PO_NUMBER to "",
            ),
            onlineAuthorizationData = cardData,
        )
        // VEHICLE_ID keeps its typed value and prints. DRIVER_ID takes the card's "CARD" over the
        // typed "TYPED" and is omitted because its printOnReceipt is false. PO_NUMBER was answered
        // with an empty string, so it yields no entry at all.
        assertEquals(
            listOf(
                CollectedFleetPromptData.PromptValue(FleetPromptType.VEHICLE_ID, "1234", ReceiptBehavior.PRINT),
                CollectedFleetPromptData.PromptValue(FleetPromptType.DRIVER_ID, "CARD", ReceiptBehavior.OMIT),
            ),
            resolved.promptValues,
        )
    }
}
