/*
 * Flow result pairing a payment with a count of seconds left.
 */
package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.Payment

data class QrCode(val payment: Payment, val secondsLeft: Int) : FlowResult
