/*
 * A network event carrying a successful magstripe read for passthrough confirmation.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.magstripe.MagStripeReadSuccess

internal data class PassthroughConfirmationRequestEvent(
    val readResult: MagStripeReadSuccess
) : NetworkEvent()
