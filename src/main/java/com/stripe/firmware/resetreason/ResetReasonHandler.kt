package com.stripe.firmware.resetreason

import kotlinx.coroutines.flow.Flow

/**
 * Turns the reset fields the reader reports into a [ResetReason].
 */
interface ResetReasonHandler {
    fun handleResetReason(resetReason: String?, bootTimestamp: String?, deviceTimestamp: String?): ResetReason?
}

/**
 * Passes reader reset reasons on to whoever collects [resetReasonFlow].
 */
interface ResetReasonRepository {
    val resetReasonFlow: Flow<ResetReason>

    fun reportResetReason(resetReason: ResetReason)
}
