package com.stripe.transaction

import com.stripe.posversion.POSVersion
import com.stripe.proto.model.common.VersionInfoPb

/**
 * Specifies whether the SDK version is capable of extended transactions such that we can collaborate with the
 * backend to process the transaction asynchronously
 */
fun VersionInfoPb.allowExtendedTransactions(): Boolean {
    // Minimum client version per SDK type. The Java minimum is a beta, so later betas of 1.0.0
    // also qualify.
    val acceptedSdkVersions = mapOf(
        VersionInfoPb.ClientType.JS_SDK to POSVersion(1, 1, 0, null),
        VersionInfoPb.ClientType.IOS_SDK to POSVersion(2, 1, 0, null),
        VersionInfoPb.ClientType.ANDROID_SDK to POSVersion(2, 4, 0, null),
        // Includes the beta release
        VersionInfoPb.ClientType.JAVA_SDK to POSVersion(1, 0, 0, POSVersion.SubPatch("b", 1)),
        // Any release of the .NET SDK from 0.0.1 on is accepted.
        VersionInfoPb.ClientType.DOTNET_SDK to POSVersion(0, 0, 1, null)
    )
    val minimumSdkVersionForClient = acceptedSdkVersions[client_type]
    val actualSdkVersion = client_version?.let { with(POSVersion) { it.toPOSVersion() } }

    // Client types missing from the map, and requests without a client_version, never allow
    // extended transactions.
    if (minimumSdkVersionForClient == null || actualSdkVersion == null) {
        return false
    }

    // For example, Android 2.3.9 gives false and Android 2.4.0 gives true.
    return actualSdkVersion >= minimumSdkVersionForClient
}
