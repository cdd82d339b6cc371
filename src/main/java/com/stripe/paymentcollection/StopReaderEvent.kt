/*
 * Carries the CancellationPhase in which to stop, as a hardware event.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.CancellationPhase

internal data class StopReaderEvent(val phase: CancellationPhase) : HardwareEvent()
