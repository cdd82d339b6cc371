package com.stripe.hardware

/** A way the reader takes a card. */
enum class ReaderInterface {
    MAGSTRIPE,
    ICC,
    NFC,
    MANUAL_ENTRY,
}
