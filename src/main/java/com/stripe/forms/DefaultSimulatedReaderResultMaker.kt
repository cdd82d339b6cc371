/*
 * Implements SimulatedReaderResultMaker with a CollectInputsSdkParametersValidator dependency; the
 * class body declares only an empty companion object.
 */
package com.stripe.forms

import com.stripe.forms.validation.CollectInputsSdkParametersValidator

internal class DefaultSimulatedReaderResultMaker constructor(
    private val collectInputsSdkParametersValidator: CollectInputsSdkParametersValidator
) : SimulatedReaderResultMaker {
    companion object
}
