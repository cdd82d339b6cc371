package com.stripe.crpcclient

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.proto.net.rpc.base.RpcRequest

interface CrpcRequestContextProvider {
    val versionInfo: VersionInfoPb
    val localIp: String
    val sessionToken: String
    val deviceInfo: DeviceInfo

    /**
     * Timeout to apply to the given CRPC request.
     * Override this for requests that are expected to take longer than the default.
     */
    fun getRequestTimeout(crpcRequest: RpcRequest): CrpcTimeout {
        // Every request gets the same timeout whatever it contains; overrides can inspect
        // crpcRequest to pick one per request.
        return CrpcTimeout.Default
    }
}
