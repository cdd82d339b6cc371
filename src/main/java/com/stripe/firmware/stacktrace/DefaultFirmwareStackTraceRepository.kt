/*
 * Publishes reported firmware stack traces through a shared flow with no replay. It emits from the
 * given scope so reporting never suspends, and any trace reported while nothing collects is lost.
 */
package com.stripe.firmware.stacktrace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class DefaultFirmwareStackTraceRepository(
    private val scope: CoroutineScope
) : FirmwareStackTraceRepository {

    override val firmwareStackTraceFlow = MutableSharedFlow<FirmwareStackTrace>()

    override fun reportFirmwareStackTrace(firmwareStackTrace: FirmwareStackTrace) {
        scope.launch { firmwareStackTraceFlow.emit(firmwareStackTrace) }
    }
}
