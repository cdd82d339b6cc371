package com.stripe.transaction

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpecs
import com.stripe.proto.model.config.MagstripeConfig
import com.stripe.proto.terminal.terminal.pub.message.config.ApiCheckoutAppsConfig
import com.stripe.proto.terminal.terminal.pub.message.config.LpmConfigPb
import com.stripe.proto.terminal.terminal.pub.message.config.TippingConfigPb
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.lpmuiplatform.PaymentMethodSpecsRepository

interface SettingsRepository : PaymentMethodSpecsRepository {
    var paymentMethodSpecs: PaymentMethodSpecs?

    var lpmConfig: LpmConfigPb

    var tippingConfig: TippingConfigPb

    var magstripeConfig: MagstripeConfig

    var settings: Settings

    val checkoutAppsConfig: ApiCheckoutAppsConfig

    fun setKeyProfileName(name: String?)

    companion object {
        // GIFT_CARD is the only non-card type that skips the luxe allow-list below.
        private fun isOnDeviceResourceSupported(type: PaymentMethodType): Boolean =
            when (type) {
                PaymentMethodType.GIFT_CARD -> true
                else -> false
            }

        /*
         * Filters the pre-determined enum list of [PaymentMethodType] and filters
         * the list down to match what the platform reports should be enabled. The |enabled_payment_method_types| field
         * is sometimes a string that the app was not updated to display (hence, it must be filtered).
         *
         * If the app cannot accept manual entry, do not enable card payments.
         * If the current mode is is_offline = true, only return card-based payment methods.
         * NonCardPaymentMethodType are disabled for offline transactions.
         */
        @Suppress("LongParameterList") // because this function has a lot of parameters
        fun List<PaymentMethodType>.filterSupportedPaymentMethodTypes(
            settingsRepository: SettingsRepository,
            isOffline: Boolean,
            manualEntry: Boolean,
            logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
            supportsGiftCard: Boolean,
        ): List<PaymentMethodType> {
            // Names are uppercased before matching, so "gift_card" maps to GIFT_CARD. Unknown
            // names are dropped silently here, while unknown names in the other list are logged.
            val luxeEnabledPaymentMethodTypes =
                settingsRepository.lpmConfig.luxe_enabled_payment_method_types
                    .mapNotNull {
                        runCatching {
                            PaymentMethodType.valueOf(it.uppercase())
                        }.getOrNull()
                    }.toSet()

            val enabledPaymentMethodTypes =
                settingsRepository.lpmConfig.enabled_payment_method_types
                    .mapNotNull {
                        runCatching {
                            PaymentMethodType.valueOf(it.uppercase())
                        }.onFailure { exception ->
                            logger.w(
                                "Attempted to parse invalid LPMConfig Payment Method Type: $exception",
                                "exception" to exception,
                            )
                        }.getOrNull()
                    }.toSet() + luxeEnabledPaymentMethodTypes +
                    // Add GIFT_CARD to list of enabled payment method types here so that we can later filter to adhere to capability.
                    PaymentMethodType.GIFT_CARD

            // The receiver is concatenated with the enabled set and every card-based type, so the
            // result can hold duplicates. The filters then run in order. GIFT_CARD survives only
            // if the receiver list itself contained it and supportsGiftCard is true. Any other
            // non-card type survives only if the luxe list names it. CARD is removed when
            // manualEntry is false. Offline, all non-card types are removed.
            return this
                .plus(enabledPaymentMethodTypes + PaymentMethodType.entries.filterNot { it.isNonCardPaymentMethod })
                .filter { if (it == PaymentMethodType.GIFT_CARD) supportsGiftCard && contains(it) else true }
                .filter {
                    if (it.isNonCardPaymentMethod && !isOnDeviceResourceSupported(it)) {
                        // If the device supports its resources on-device (currently only GIFT_CARD),
                        // ignore the luxeEnabledPaymentMethodTypes filtering. Otherwise the LPM configuration
                        // determines which of these payment method types will be accepted.
                        luxeEnabledPaymentMethodTypes.contains(it)
                    } else {
                        true
                    }
                }
                .filter { if (it == PaymentMethodType.CARD) manualEntry else true }
                .filter { if (isOffline) !it.isNonCardPaymentMethod else true }
        }
    }
}
