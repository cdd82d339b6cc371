/*
 * Wires the module's two generated factories by hand and counts how often the
 * application-information factory runs. It checks that the user agent copies the information's
 * client type, version and device UUID, and that two reads build the information only once.
 */
package com.stripe.stripeterminal.internal.common.dagger

import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory
import com.stripe.terminal.appinfo.ApplicationInformation
import com.stripe.terminal.appinfo.DeviceUuid
import dagger.internal.Provider
import org.junit.Assert.assertEquals
import org.junit.Test

/** The user agent the SDK sends is built from the application information, built once and only when first needed. */
class ApplicationInfoModuleTest {
    @Test
    fun userAgentCarriesTheApplicationInformationBuiltOnceOnFirstUse() {
        var built = 0
        val factory = SdkApplicationInformationFactory {
            built++
            ApplicationInformation("android", "6.0.0", DeviceUuid("uuid-1"))
        }
        val module = ApplicationInfoModule()
        // Wrapped in a Provider, so the factory is reached only when the information is first
        // requested.
        val applicationInformation =
            `ApplicationInfoModule_ProvideApplicationInformationProvider$terminalsdk_internal_common_modules_daggerFactory`
                .create(module, Provider { factory })
        val userAgentProvider = ApplicationInfoModule_ProvideUserAgentProviderFactory.create(module, applicationInformation).get()
        // Obtaining the user agent provider has built nothing yet.
        assertEquals(0, built)

        val userAgent = userAgentProvider.get()
        assertEquals("android", userAgent.client_type)
        assertEquals("6.0.0", userAgent.client_version)
        assertEquals("uuid-1", userAgent.device_uuid)
        // The second read reuses the information built by the first, leaving the count at one.
        userAgentProvider.get()
        assertEquals(1, built)
    }
}
