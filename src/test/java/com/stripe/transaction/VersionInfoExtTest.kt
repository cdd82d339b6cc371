/*
 * Checks when a client's version info allows extended transactions: each client type has its own
 * minimum version, a release outranks its pre-release tags, and empty or unknown input is refused.
 */
package com.stripe.transaction

import com.stripe.proto.model.common.VersionInfoPb
import org.junit.Assert.assertEquals
import org.junit.Test

class VersionInfoExtTest {
    private fun allowed(type: VersionInfoPb.ClientType, version: String) =
        VersionInfoPb(client_type = type, client_version = version).allowExtendedTransactions()

    /** Each SDK needs its minimum version; a release is newer than its betas. */
    @Test
    fun extendedTransactionsNeedTheMinimumSdkVersion() {
        // For the Android SDK the threshold lies between 2.3.9 and 2.4.0.
        assertEquals(false, allowed(VersionInfoPb.ClientType.ANDROID_SDK, "2.3.9"))
        assertEquals(true, allowed(VersionInfoPb.ClientType.ANDROID_SDK, "2.4.0"))
        assertEquals(true, allowed(VersionInfoPb.ClientType.ANDROID_SDK, "3.0.0"))
        // For the Java SDK, 1.0.0-b1 passes while 1.0.0-a3 fails, so the suffix is compared, not
        // only the numbers.
        assertEquals(true, allowed(VersionInfoPb.ClientType.JAVA_SDK, "1.0.0-b1"))
        assertEquals(true, allowed(VersionInfoPb.ClientType.JAVA_SDK, "1.0.0"))
        assertEquals(false, allowed(VersionInfoPb.ClientType.JAVA_SDK, "1.0.0-a3"))
        assertEquals(false, allowed(VersionInfoPb.ClientType.JAVA_SDK, "0.9.9"))
        // An empty version string, and an invalid client type even with a high version, both give
        // false.
        assertEquals(false, allowed(VersionInfoPb.ClientType.ANDROID_SDK, ""))
        assertEquals(false, allowed(VersionInfoPb.ClientType.CLIENT_TYPE_INVALID, "9.9.9"))
    }
}
