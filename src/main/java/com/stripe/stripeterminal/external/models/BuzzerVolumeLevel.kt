package com.stripe.stripeterminal.external.models

/**
 * Sealed, so a when over Exact, Low and High needs no else branch. Exact's volume is not
 * range-checked here.
 */
sealed interface BuzzerVolumeLevel {
    /**
     * An exact volume for the Buzzer.
     */
    data class Exact(val volume: Int) : BuzzerVolumeLevel

    /**
     * A low Buzzer volume.
     */
    data object Low : BuzzerVolumeLevel

    /**
     * A high Buzzer volume.
     */
    data object High : BuzzerVolumeLevel
}
