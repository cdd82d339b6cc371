package com.stripe.hardware.tipping

/** How the customer chose a tip on the reader. */
enum class TippingSelectionType {
    SELECTED_FIXED,
    SELECTED_FIXED_SMART_TIP,
    SELECTED_PERCENTAGE,
    SELECTED_PERCENTAGE_SMART_TIP,
    CUSTOMIZED,
    NO_TIP_SELECTION_TYPE_FROM_BBPOS,
}
