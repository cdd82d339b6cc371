package com.stripe.stripeterminal.external.models

/**
 * Result of reading the buzzer volume: either the levels or the failure. Sealed, so an exhaustive
 * when needs no else.
 */
sealed interface ReaderBuzzerVolume {
    /**
     * Successfully retrieved buzzer volume information.
     *
     * @property maxVolume The maximum volume the reader supports.
     * @property currentVolume The reader's current volume level.
     */
    data class BuzzerVolume(
        val maxVolume: Int,
        val currentVolume: Int,
    ) : ReaderBuzzerVolume

    /**
     * Indicates an error retrieving the reader's buzzer volume.
     *
     * @property error The cause of the failure.
     */
    data class Error(
        val error: Throwable,
    ) : ReaderBuzzerVolume
}
