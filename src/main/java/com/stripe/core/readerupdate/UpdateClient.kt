package com.stripe.core.readerupdate

import com.stripe.device.DeviceInfoRepository
import com.stripe.jvmcore.client.AwsOkHttpClientProvider
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.api.armada.ArmadaApi
import com.stripe.transaction.SettingsRepository

/**
 * The client of the update service (UpdateClientModule builds one per component; the reader
 * adapters take it). What it asks the service is named nowhere, so it has no members.
 */
class UpdateClient(
    armadaApi: ArmadaApi,
    okHttpClientProvider: AwsOkHttpClientProvider,
    deviceInfoRepository: DeviceInfoRepository,
    embeddedSoftwareVersionProvider: EmbeddedSoftwareVersionProvider,
    featureFlagRepository: FeatureFlagsRepository,
    settingsRepository: SettingsRepository,
    offlineConfigUpdateListener: OfflineConfigUpdateListener,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) {
    /** Told when the update service hands out a new offline configuration. Only its type is named. */
    interface OfflineConfigUpdateListener
}
