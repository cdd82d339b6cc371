package com.stripe.core.hardware.reactive.emv

import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController
import com.stripe.device.DeviceInfoRepository
import com.stripe.hardware.emv.DomesticDebitAidsParser
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.restclient.CoreTransactionRepository

/**
 * Configures the reader's EMV applications: hears the reader's configuration through
 * [configListener] and updates it through [configurationUpdateController]. No caller names a
 * member yet.
 */
class ConfigurationHandler(
    private val configurationUpdateController: ReaderConfigurationUpdateController,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val configListener: ReactiveConfigurationListener,
    private val transactionRepository: CoreTransactionRepository,
    private val domesticDebitAidsParser: DomesticDebitAidsParser,
    loggerFactory: LoggerFactory,
) {
    private val logger = loggerFactory.create(ConfigurationHandler::class)
}
