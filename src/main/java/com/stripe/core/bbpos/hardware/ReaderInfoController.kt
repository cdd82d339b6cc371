package com.stripe.core.bbpos.hardware

/** Sends the reader a request for its info; the answer comes back through the device listener. */
interface ReaderInfoController {
    fun requestReaderInfo()
}
