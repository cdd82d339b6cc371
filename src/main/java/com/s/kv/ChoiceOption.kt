package com.s.kv

/**
 * The option picked on the two-button choice screen.
 */
sealed class ChoiceOption {
    /** The first (reset) button. */
    object Reset : ChoiceOption()

    /** The second (complete) button. */
    object Complete : ChoiceOption()
}
