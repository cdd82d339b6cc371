package com.stripe.paymentcollection

import com.stripe.hardware.nfc.NfcDetectCardData

/**
 * Asks the reader to stop detecting NFC cards, with the detection result that ended it, if any.
 */
internal data class StopNfcDetectionEvent(val data: NfcDetectCardData?) : HardwareEvent()
