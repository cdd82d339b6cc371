/*
 * Wires reader configuration for Dagger. One provider builds a ReactiveConfigurationListener on
 * the app's coroutine scope. The other passes that listener to a new ConfigurationHandler,
 * together with the update controller, device info, transaction repository, domestic-debit AID
 * parser and logger factory.
 */
package com.stripe.hardware.reactive.dagger

import com.stripe.core.hardware.reactive.emv.ConfigurationHandler
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener
import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController
import com.stripe.device.DeviceInfoRepository
import com.stripe.hardware.emv.DomesticDebitAidsParser
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.restclient.CoreTransactionRepository
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
object ReaderConfigurationModule {
    @Provides
    @JvmName("provideReactiveConfigurationListener\$kmpcore_hardware_reactive_wiring")
    internal fun provideReactiveConfigurationListener(appScope: CoroutineScope): ReactiveConfigurationListener =
        ReactiveConfigurationListener(appScope)

    /**
     * Neither provider has a scope annotation, so Dagger builds a new handler for each injection
     * and matches each parameter by its type.
     */
    @Provides
    fun provideConfigurationHandler(
        configurationUpdateController: ReaderConfigurationUpdateController,
        deviceInfoRepository: DeviceInfoRepository,
        configListener: ReactiveConfigurationListener,
        transactionRepository: CoreTransactionRepository,
        domesticDebitAidsParser: DomesticDebitAidsParser,
        loggerFactory: LoggerFactory,
    ): ConfigurationHandler =
        ConfigurationHandler(
            configurationUpdateController,
            deviceInfoRepository,
            configListener,
            transactionRepository,
            domesticDebitAidsParser,
            loggerFactory,
        )
}
