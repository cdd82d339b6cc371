/*
 * Publishes reported reset reasons through a shared flow. It emits from a coroutine in the given
 * scope, so callers never suspend.
 */
package com.stripe.firmware.resetreason

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class DefaultResetReasonRepository(
    private val scope: CoroutineScope
) : ResetReasonRepository {

    /**
     * There is no replay, so a reason emitted while nothing is collecting is dropped.
     */
    private val _resetReasonFlow = MutableSharedFlow<ResetReason>()
    override val resetReasonFlow: Flow<ResetReason> = _resetReasonFlow

    override fun reportResetReason(resetReason: ResetReason) {
        scope.launch {
            _resetReasonFlow.emit(resetReason)
        }
    }
}
