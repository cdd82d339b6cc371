/*
 * Failure outcome for update health metrics that holds a plain outcome string.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.update

import com.stripe.loggingmodels.Outcome

internal data class UpdateFailureOutcome(
    override val outcome: String,
) : Outcome.Failure
