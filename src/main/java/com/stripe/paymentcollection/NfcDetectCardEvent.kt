/*
 * Hardware listener event wrapping one NFC card detection update.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.nfc.NfcDetectCardData

data class NfcDetectCardEvent(
    val data: NfcDetectCardData
) : HardwareListenerEvent()
