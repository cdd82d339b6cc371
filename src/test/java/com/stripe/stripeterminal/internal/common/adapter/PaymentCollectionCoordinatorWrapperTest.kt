/*
 * Starts a gift card redemption through the payment collection coordinator wrapper and reads the
 * emitted events off a blocking queue. It checks three things: the reader is configured for
 * magstripe only, the wrapper's state is GIFT_CARD_OPERATION, and a result fed back through update
 * comes out in the completion event. Events may be delivered on another thread, so next waits on
 * the queue and skips events of other types.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.giftcards.GiftCardBrand
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.hardware.ReaderInterface
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.NoTraces
import com.stripe.paymentcollection.ConfigureReaderEvent
import com.stripe.paymentcollection.GiftCardOperationCompleteEvent
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionEvent
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.paymentcollection.metrics.CardChoiceSelectionLogger
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.PaymentCollectionDeviceCapability
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The reader's payment collection runs a gift card operation through its GIFT_CARD_OPERATION state. */
class PaymentCollectionCoordinatorWrapperTest {
    /**
     * Proxy for T whose every call does nothing and returns Unit.
     */
    private inline fun <reified T> noOp(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    @Suppress("UNCHECKED_CAST")
    private val logger = NoTraces

    /**
     * Filled by the collection's event callback; a blocking queue lets the test wait for events
     * that arrive later.
     */
    private val events = LinkedBlockingQueue<PaymentCollectionEvent>()

    private inline fun <reified T> next(): T {
        // Waits up to five seconds for each event and throws away any that are not of type T. When
        // nothing arrives in time, error fails the test and names the missing type.
        while (true) (events.poll(5, TimeUnit.SECONDS) ?: error("no ${T::class.simpleName}")).let { if (it is T) return it }
    }

    @Test
    fun giftCardSelectedRunsTheGiftCardOperation() {
        val wrapper = PaymentCollectionCoordinatorWrapper(
            object : LoggerFactory { override fun create(name: String) = logger },
            noOp<CardChoiceSelectionLogger>(),
        )
        // The capability lists NFC, yet the configure event checked below must carry magstripe
        // alone while a gift card is selected.
        val data = PaymentCollectionData(
            PaymentCollectionDeviceCapability(true, false, false, setOf(ReaderInterface.NFC)),
            Amount(2500, CurrencyCode.USD),
            selectedNonCardPaymentMethod = PaymentMethodType.GIFT_CARD,
            giftCardOperationType = GiftCardOperationType.REDEMPTION,
            giftCardBrand = GiftCardBrand.GIVEX,
        )
        // Each event is queued for next to pick up.
        wrapper.startCollection(data) { events += it }

        assertEquals(setOf(ReaderInterface.MAGSTRIPE), next<ConfigureReaderEvent>().config.supportedReaderInterface)
        // The state is read only after the configure event has been seen.
        assertEquals(PaymentCollectionState.GIFT_CARD_OPERATION, wrapper.state)
        val failure = GiftCardOperationResult.Failure(operationType = GiftCardOperationType.REDEMPTION)
        // update receives a copy of the current data with the result set; the same result object
        // must come back in the completion event.
        wrapper.update { copy(giftCardOperationResult = failure) }
        assertEquals(failure, next<GiftCardOperationCompleteEvent>().result)
    }
}
