package com.stripe.hardware.audio

import com.stripe.hardware.status.AudioAlertType

/** Plays the tones the reader asks for during an EMV transaction. */
interface EmvAudioToneEmitter {
    fun emitAudioTone(audioAlertType: AudioAlertType)
}
