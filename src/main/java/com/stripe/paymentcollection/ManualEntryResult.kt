/*
 * Bundles a manual entry result model with the final tipping and donation states into one payment
 * collection result.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.donation.DonationState
import com.stripe.paymentcollection.manualentry.ManualEntryResultModel
import com.stripe.paymentcollection.tipping.TippingState

internal data class ManualEntryResult(
    val data: ManualEntryResultModel,
    val tipResult: TippingState.EndState,
    val donationResult: DonationState.EndState
) : PaymentCollectionResult()
