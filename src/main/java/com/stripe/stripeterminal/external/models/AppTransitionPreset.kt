package com.stripe.stripeterminal.external.models

/**
 * A preset animation for switching between the application and the reader's screens.
 */
enum class AppTransitionPreset {
    SLIDE,
    FADE,
    NONE,
}
