/*
 * Runs the companion filter over a fixed list of Wechat Pay, Klarna and gift card for three
 * offline, manual-entry and gift-card combinations. The repository is a reflection proxy that
 * answers only the LPM config, and a logger keeps just its warning messages, so the test can
 * assert on both the filtered list and the warnings raised.
 */
package com.stripe.transaction

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.terminal.terminal.pub.message.config.LpmConfigPb
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.PaymentMethodType.CARD_PRESENT
import com.stripe.stripeterminal.external.models.PaymentMethodType.GIFT_CARD
import com.stripe.stripeterminal.external.models.PaymentMethodType.INTERAC_PRESENT
import com.stripe.stripeterminal.external.models.PaymentMethodType.KLARNA
import com.stripe.stripeterminal.external.models.PaymentMethodType.WECHAT_PAY
import com.stripe.transaction.SettingsRepository.Companion.filterSupportedPaymentMethodTypes
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Which payment method types a collection offers: non-card types only where the LPM config's luxe
 * list enables them, gift cards only where supported, card only with manual entry, none but card
 * types offline.
 */
class SupportedPaymentMethodTypesTest {
    /**
     * Collects only warning messages; every other log level and the trace calls are dropped.
     */
    private val warnings = mutableListOf<String>()
    private val logger = object : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
        override fun v(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun d(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun i(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun w(message: String, vararg tags: Pair<String, Any?>) { warnings += message }
        override fun e(message: String, vararg tags: Pair<String, Any?>) = Unit
        override fun e(message: String, throwable: Throwable?, vararg tags: Pair<String, Any?>) = Unit
        override fun startOperation(trace: ApplicationTrace, identifier: String) = Unit
        override fun endOperation(result: ApplicationTraceResult, identifier: String) = Unit
    }

    /** Only the LPM config is read from the repository. */
    private val settingsRepository = Proxy.newProxyInstance(
        SettingsRepository::class.java.classLoader,
        arrayOf(SettingsRepository::class.java),
    ) { _, method, _ ->
        if (method.name == "getLpmConfig") {
            // Klarna is only in the luxe list, while Wechat Pay and an unknown name sit only in
            // the plain enabled list.
            LpmConfigPb(enabled_payment_method_types = listOf("wechat_pay", "bogus"), luxe_enabled_payment_method_types = listOf("klarna"))
        } else {
            // Any other repository member fails the test, so the filter is confined to reading the
            // LPM config.
            throw UnsupportedOperationException(method.name)
        }
    } as SettingsRepository

    /**
     * The input list is the same for every call; only the three flags vary.
     */
    private fun filter(offline: Boolean, manualEntry: Boolean, supportsGiftCard: Boolean): List<PaymentMethodType> =
        listOf(WECHAT_PAY, KLARNA, GIFT_CARD).filterSupportedPaymentMethodTypes(
            settingsRepository, offline, manualEntry, logger, supportsGiftCard,
        )

    @Test
    fun supportedPaymentMethodTypes() {
        // Online, without manual entry and with gift cards: Wechat Pay is dropped, and the result
        // lists Klarna and gift card twice, then the two card-present types.
        assertEquals(listOf(KLARNA, GIFT_CARD, KLARNA, GIFT_CARD, CARD_PRESENT, INTERAC_PRESENT), filter(false, false, true))
        // Exactly one warning has been logged by this point.
        assertEquals(1, warnings.size)
        // Offline removes Klarna but keeps gift cards and the card-present types.
        assertEquals(listOf(GIFT_CARD, GIFT_CARD, CARD_PRESENT, INTERAC_PRESENT), filter(true, false, true))
        // Manual entry adds CARD before the card-present types; without gift-card support no
        // GIFT_CARD appears.
        assertEquals(listOf(KLARNA, KLARNA, PaymentMethodType.CARD, CARD_PRESENT, INTERAC_PRESENT), filter(false, true, false))
    }
}
