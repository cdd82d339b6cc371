package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/** The intent's id from Stripe, or else the id it was given offline. */
internal fun PaymentIntent.requireOnlineOrOfflineId(): String =
    id ?: offlineDetails?.id ?: throw TerminalException(
        TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
        "The PaymentIntent has neither an id nor an offline id.",
    )

/** Whether the intent was made while offline, and so has an offline id. */
internal fun PaymentIntent.hasOfflineId(): Boolean = offlineDetails != null
