package com.stripe.paymentcollection

import com.stripe.hardware.emv.FleetPrompt

/**
 * Contains list of fleet prompts that shall be presented to user. It doesn't describe how they shall be
 * presented. It is up to implementation of the prompt handler.
 *
 * @see FleetPrompt
 */
data class PresentFleetPromptingEvent(
    val prompts: List<FleetPrompt>
) : UserInteractionEvent()
