package com.stripe.monitorlogsystem

import com.stripe.crpcclient.CrpcResponse

/**
 * Converts a CrpcResponse to a MonitorLogUploadResult
 *
 * @return SUCCESS if response was successful, FAILURE otherwise
 */
fun CrpcResponse<*>.toLogUploadResult(): MonitorLogUploadResult =
    when (this) {
        is CrpcResponse.ApplicationError,
        is CrpcResponse.RpcError,
        -> MonitorLogUploadResult.FAILURE

        is CrpcResponse.Success -> MonitorLogUploadResult.SUCCESS
    }
