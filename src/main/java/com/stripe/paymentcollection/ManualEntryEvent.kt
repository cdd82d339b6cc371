package com.stripe.paymentcollection

import com.stripe.hardware.manualentry.ManualEntryModel

/**
 * Shows the manual entry screen [data] describes.
 */
data class ManualEntryEvent(val data: ManualEntryModel) : UserInteractionEvent()
