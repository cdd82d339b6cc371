/*
 * Carries an account type selection model to present to the user.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.AccountTypeSelectionModel

internal data class PresentAccountTypeSelectionEvent(
    val model: AccountTypeSelectionModel
) : UserInteractionEvent()
