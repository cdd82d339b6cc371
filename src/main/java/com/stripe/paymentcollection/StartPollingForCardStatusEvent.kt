/*
 * Carries a set of ReaderInterface values to poll as a hardware event.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.ReaderInterface

internal data class StartPollingForCardStatusEvent(val readerInterface: Set<ReaderInterface>) : HardwareEvent()
