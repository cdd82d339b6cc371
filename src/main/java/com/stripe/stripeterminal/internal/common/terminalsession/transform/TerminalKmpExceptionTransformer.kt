package com.stripe.stripeterminal.internal.common.terminalsession.transform

/**
 * Turns the shared core's exceptions into the SDK's; no exception kind is named yet.
 */
class TerminalKmpExceptionTransformer
