package com.stripe.hardware.audio

/** Whether this device plays the payment tones. */
interface TransactionAudioCapabilities {
    fun shouldPlayPaymentsAudioTones(): Boolean
}
