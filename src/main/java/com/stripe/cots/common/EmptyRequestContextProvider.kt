package com.stripe.cots.common

import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb

/**
 * Request context for calls to the tap-to-pay service, which runs in this app: it carries none.
 */
internal class EmptyRequestContextProvider : CrpcRequestContextProvider {
    override val versionInfo: VersionInfoPb = VersionInfoPb()
    override val localIp: String = ""
    override val sessionToken: String = ""
    override val deviceInfo: DeviceInfo = DeviceInfo()
}
