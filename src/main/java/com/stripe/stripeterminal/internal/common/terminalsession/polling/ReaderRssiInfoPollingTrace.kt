package com.stripe.stripeterminal.internal.common.terminalsession.polling

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

internal sealed class ReaderRssiInfoPollingTrace {
    /** The start of an RSSI poll. */
    internal data object Request : ApplicationTrace()

    /** A successful poll, with the signal strength the reader reported. */
    internal data class Result(
        val rssiInfo: Int,
    ) : ApplicationTraceResult(ApplicationTraceResult.ApplicationTraceOutcome.SUCCESS)
}
