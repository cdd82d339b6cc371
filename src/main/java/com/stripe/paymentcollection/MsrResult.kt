/*
 * Packages a successful magnetic stripe read, its collection authority and the final tipping and
 * donation states as a single payment collection result.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.hardware.magstripe.MagStripeReadSuccess
import com.stripe.paymentcollection.donation.DonationState
import com.stripe.paymentcollection.tipping.TippingState

internal data class MsrResult(
    val magStripeReadSuccess: MagStripeReadSuccess,
    val collectionAuthority: MagStripePaymentCollectionAuthority,
    val tipResult: TippingState.EndState,
    val donationResult: DonationState.EndState
) : PaymentCollectionResult()
