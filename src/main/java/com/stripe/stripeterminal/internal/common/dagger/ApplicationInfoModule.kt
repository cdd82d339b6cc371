/*
 * Dagger module that supplies the SDK's application information and a user agent built from it.
 */
package com.stripe.stripeterminal.internal.common.dagger

import com.stripe.jvmcore.environment.UserAgentProvider
import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory
import com.stripe.terminal.appinfo.ApplicationInformationProvider
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
class ApplicationInfoModule {
    /**
     * The factory is resolved, and the information built, only when first asked for.
     */
    @Provides
    @JvmName("provideApplicationInformationProvider\$terminalsdk_internal_common_modules_dagger")
    fun provideApplicationInformationProvider(
        sdkApplicationInformationFactory: Lazy<SdkApplicationInformationFactory>,
    ): ApplicationInformationProvider = DefaultApplicationInformationProvider(sdkApplicationInformationFactory)

    /**
     * The user agent reads from the ApplicationInformationProvider this module provides, so both
     * rest on one lazily built source.
     */
    @Provides
    fun provideUserAgentProvider(
        applicationInformationProvider: ApplicationInformationProvider,
    ): UserAgentProvider = DefaultUserAgentProvider(applicationInformationProvider)
}
