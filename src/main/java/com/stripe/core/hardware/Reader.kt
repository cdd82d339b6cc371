package com.stripe.core.hardware

/** A reader as the hardware layer sees it: how it is attached. */
sealed class Reader {
    /** A reader reached through an external USB channel the app hands in. */
    sealed class ExternalChannelReader : Reader() {
        /** The channel is up, but the callback tells nothing about which reader is on it. */
        data object UnspecifiedExternalChannelReader : ExternalChannelReader()
    }
}
