package com.stripe.paymentcollection

import com.stripe.hardware.installments.InstallmentSelectionModel

/**
 * Contains model of installments selection prompt.
 * It is up to integrators to render a prompt by texts/button titles and selection flow observing progress model.
 *
 * @param model Model of the installments selection prompt.
 */
data class PresentInstallmentSelectionEvent(
    val model: InstallmentSelectionModel
) : UserInteractionEvent()
