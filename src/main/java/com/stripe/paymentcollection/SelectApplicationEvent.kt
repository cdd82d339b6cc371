/*
 * Carries a single integer application index as a hardware event.
 */
package com.stripe.paymentcollection

internal data class SelectApplicationEvent(val index: Int) : HardwareEvent()
