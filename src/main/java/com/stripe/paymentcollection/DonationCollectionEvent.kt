/*
 * User interaction event that carries an amount for donation collection.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount

data class DonationCollectionEvent(val amount: Amount) : UserInteractionEvent()
