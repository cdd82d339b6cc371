package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.ApplicationSelectionModel

/**
 * Contains model of the application selection prompt.
 * It is up to integrators to render a prompt by texts/button titles and selection flow observing progress model.
 *
 * @param model Model of the application selection prompt.
 */
data class PresentApplicationSelectionEvent(
    val model: ApplicationSelectionModel
) : UserInteractionEvent()
