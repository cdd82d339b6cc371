package com.stripe.paymentcollection

import com.stripe.hardware.emv.FleetPromptRequirement
import com.stripe.hardware.emv.TlvMap
import com.stripe.paymentcollection.fleet.FleetPromptingStatus
import com.stripe.paymentcollection.fleet.resolveCollectedFleetPromptData
import com.stripe.paymentcollection.fleet.toFleetPromptTlvHex
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Handles the FLEET_PROMPTING state of payment collection.
 *
 * Uses DF30 from the online authorization TLV data to determine which prompts
 * the card requires. Prompts whose TLV tags are already present on the card are skipped.
 * If all required prompts are card-provided, FLEET_PROMPTING is skipped entirely.
 * If data is missing, yields PresentFleetPromptingEvent to the app for user input.
 */
internal class FleetPromptingHandler(
    timer: PaymentCollectionStateTimer,
    private val logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(
    state = PaymentCollectionState.FLEET_PROMPTING,
    timer = timer,
    logger = logger,
) {
    override fun onEnter(data: PaymentCollectionData?, oldState: PaymentCollectionState?) {
        super.onEnter(data, oldState)

        // With no data, the handler stays in FLEET_PROMPTING after the base entry work and never
        // transitions.
        val currentData = data ?: return

        val tlvMap = currentData.onlineAuthorizationData?.let { TlvMap.toTlvMap(it) }
        val df30 = tlvMap?.get("DF30")
        // A missing authorization payload, TLV map or DF30 tag all produce a null requirement,
        // handled below.
        val requirement = df30?.let { FleetPromptRequirement.from(it) }

        // No DF30 data available, fall back to no fleet prompts
        if (requirement == null || !requirement.hasAnyRequirement) {
            logger.w("Entered FLEET_PROMPTING with no DF30 data, skipping to online authorization")
            transitionTo(
                to = PaymentCollectionState.ONLINE_AUTHORIZATION,
                reason = "No fleet prompts, proceeding to online auth.",
            )
            return
        }

        // Determine which prompts the card already has via TLV tags
        val missingPrompts = requirement.prompts.filter { prompt ->
            val tag = prompt.type.tag
            // tlvMap cannot be null here, because a non-null requirement needs DF30, which came
            // from tlvMap. Prompts with no tag are always treated as missing, since the card
            // cannot supply them.
            tag == null || !tlvMap!!.contains(tag)
        }

        // Compute for logging: all card-provided prompt types
        val skippedCardProvided =
            requirement.prompts.map { it.type } -
            missingPrompts.map { it.type }.toSet()

        // Resolve card-provided data now
        val cardResolvedFleetPromptData = requirement.prompts
            .filter { it !in missingPrompts }
            .resolveCollectedFleetPromptData(emptyMap(), currentData.onlineAuthorizationData)

        logger.i(
            message = "Fleet prompting required",
            "prompts" to missingPrompts.map { it.type },
            "skippedCardProvided" to skippedCardProvided,
            "df30" to df30,
        )

        // With nothing missing, every prompt is resolved from the card data alone and no event
        // reaches the app.
        if (missingPrompts.isEmpty()) {
            // We have all the data we need thanks to the card.
            updateDataWithoutCallback(
                currentData.copy(
                    fleetPromptingStatus = FleetPromptingStatus.Completed(
                        requirement.prompts.resolveCollectedFleetPromptData(
                            emptyMap(),
                            currentData.onlineAuthorizationData,
                        ),
                    ),
                ),
            )
            transitionTo(
                to = PaymentCollectionState.ONLINE_AUTHORIZATION,
                reason = "All fleet data provided by card, no prompts needed.",
            )
            return
        }

        // Store pending status with only the missing prompts for the app
        val newData = currentData.copy(
            fleetPromptingStatus = FleetPromptingStatus.Pending(
                prompts = missingPrompts,
                cardProvidedPromptData = cardResolvedFleetPromptData,
            ),
        )
        // The data is stored without a callback, and the handler is then called directly with the
        // old data. Since the status changed from the old value, the Pending branch yields the
        // event exactly once.
        updateDataWithoutCallback(newData)
        onPaymentCollectionDataUpdate(newData, currentData)
    }

    override fun onPaymentCollectionDataUpdate(
        data: PaymentCollectionData,
        oldData: PaymentCollectionData?,
    ) {
        super.onPaymentCollectionDataUpdate(data, oldData)

        // A completed transaction takes precedence over any fleet status.
        if (checkForPrematureTransactionCompletionAndTransitionIfNeeded(data)) {
            return
        }

        val fleetPromptingStatus = data.fleetPromptingStatus

        when (fleetPromptingStatus) {
            is FleetPromptingStatus.NotRequired -> {
                transitionTo(
                    to = PaymentCollectionState.ONLINE_AUTHORIZATION,
                    reason = "No fleet prompts, proceeding to online auth.",
                )
            }

            is FleetPromptingStatus.Pending -> {
                // Yield the event to the app when the pending status changes
                if (data.fleetPromptingStatus != oldData?.fleetPromptingStatus) {
                    // This only fires on a status change, so unrelated data updates do not present
                    // the same prompts again.
                    yieldEvent(PresentFleetPromptingEvent(fleetPromptingStatus.prompts))
                }
            }

            is FleetPromptingStatus.Completed -> {
                logger.i(
                    message = "Fleet prompting completed",
                    "responseTypes" to fleetPromptingStatus.collectedFleetPromptData.promptValues.map {
                        it.type
                    },
                )

                // Merge fleet prompt TLVs into onlineAuthorizationData if absent.
                val tlvMap = data.onlineAuthorizationData?.let { TlvMap.toTlvMap(it) }
                // Only tagged values whose tag is absent from the authorization data are encoded.
                // An empty result becomes null, so nothing is appended.
                val fleetTlvHex = fleetPromptingStatus.collectedFleetPromptData.promptValues
                    .filter { promptValue ->
                        val tag = promptValue.type.tag ?: return@filter false
                        tlvMap == null || !tlvMap.contains(tag)
                    }
                    .associate { it.type to it.value }
                    .toFleetPromptTlvHex()
                    .takeIf { it.isNotEmpty() }

                // The hex is appended after the existing data, so card-provided tags are kept and
                // never duplicated.
                if (data.onlineAuthorizationData != null && fleetTlvHex != null) {
                    updateDataWithoutCallback(
                        data.copy(
                            onlineAuthorizationData = data.onlineAuthorizationData + fleetTlvHex,
                        ),
                    )
                } else if (data.onlineAuthorizationData == null && fleetTlvHex != null) {
                    // The collected values are not encoded in this case, but the transition below
                    // still happens.
                    logger.w("Fleet TLV dropped: onlineAuthorizationData is null at completion")
                }

                transitionTo(
                    to = PaymentCollectionState.ONLINE_AUTHORIZATION,
                    reason = "Fleet prompts collected.",
                )
            }
        }
    }
}
