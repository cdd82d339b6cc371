package com.stripe.core.aidlrpcclient

import com.stripe.core.aidlrpc.AidlRpc

/**
 * Status of the connection to an AIDL RPC service.
 *
 * [Connected] holds the [AidlRpc] used to call functions.
 */
sealed interface AidlServiceConnectionResult {
    /**
     * Only this case carries an AidlRpc. The other three carry no data and give nothing to call.
     */
    data class Connected(val aidlRpc: AidlRpc) : AidlServiceConnectionResult
    data object Timeout : AidlServiceConnectionResult
    data object FailedToBind : AidlServiceConnectionResult
    data object NotConnected : AidlServiceConnectionResult
}
