/*
 * Carries the selected AccountType to the flow as a hardware event.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.AccountType

internal data class SelectAccountTypeEvent(val accountType: AccountType) : HardwareEvent()
