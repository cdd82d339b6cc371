package com.stripe.forms

/**
 * Makes the results a simulated reader gives for collect-inputs forms.
 */
interface SimulatedReaderResultMaker
