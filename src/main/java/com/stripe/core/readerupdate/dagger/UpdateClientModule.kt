/*
 * Dagger binding that builds a single UpdateClient for the component. Its inputs come from other
 * modules: the Armada API, an OkHttp client provider, device info, embedded software versions,
 * feature flags, settings and an offline config update listener.
 */
package com.stripe.core.readerupdate.dagger

import com.stripe.core.readerupdate.EmbeddedSoftwareVersionProvider
import com.stripe.core.readerupdate.UpdateClient
import com.stripe.device.DeviceInfoRepository
import com.stripe.jvmcore.client.AwsOkHttpClientProvider
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.armada.ArmadaApi
import com.stripe.transaction.SettingsRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object UpdateClientModule {
    @Provides
    @Singleton
    fun provideUpdateClient(
        armadaApi: ArmadaApi,
        okHttpClientProvider: AwsOkHttpClientProvider,
        deviceInfoRepository: DeviceInfoRepository,
        embeddedSoftwareVersionProvider: EmbeddedSoftwareVersionProvider,
        featureFlagRepository: FeatureFlagsRepository,
        settingsRepository: SettingsRepository,
        offlineConfigUpdateListener: UpdateClient.OfflineConfigUpdateListener,
        loggerFactory: LoggerFactory,
    ): UpdateClient {
        // Arguments are passed by position, so their order must match the UpdateClient constructor
        // exactly. The logger is created for the UpdateClient class.
        return UpdateClient(
            armadaApi,
            okHttpClientProvider,
            deviceInfoRepository,
            embeddedSoftwareVersionProvider,
            featureFlagRepository,
            settingsRepository,
            offlineConfigUpdateListener,
            loggerFactory.create(UpdateClient::class),
        )
    }
}
