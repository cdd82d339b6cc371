/*
 * Turns a terminal error into an update failure outcome named by its lowercased error code.
 * Locale.US keeps that lowercasing the same on every device locale.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.update

import com.stripe.loggingmodels.Outcome
import com.stripe.stripeterminal.external.models.TerminalException

import java.util.Locale

internal fun TerminalException.toFailureOutcome(): Outcome.Failure =
    UpdateFailureOutcome(errorCode.name.lowercase(Locale.US))
