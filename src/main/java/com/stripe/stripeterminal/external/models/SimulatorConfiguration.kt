package com.stripe.stripeterminal.external.models

/**
 * How the simulated readers behave: the card they read.
 */
data class SimulatorConfiguration(
    val simulatedCard: SimulatedCard,
)

/**
 * The card a simulated reader reads, as its EMV data.
 */
data class SimulatedCard(
    val emvBlob: SimulatedEmvBlob,
)

/**
 * The EMV data of a simulated card, as the tap-to-pay service takes it.
 */
data class SimulatedEmvBlob(
    val blob: String,
)
