/*
 * Runs the simulated tap-to-pay adapter's payment collection over a ContactlessCard and inspects
 * the outcome. The first test checks the command strings the card received and the tags in the
 * coordinator's online authorisation data. The second test checks that a card built with cid "00"
 * ends the collection with a decline error.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.hardware.emv.TlvMap
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.NoTraces
import com.stripe.paymentcollection.PaymentCollectionCoordinator
import com.stripe.paymentcollection.metrics.CardChoiceSelectionLogger
import com.stripe.stripeterminal.ContactlessCard
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.transaction.PaymentMethodCollectionType.StrongCustomerAuthentication
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** A tap runs the contactless kernel over the card in the field; its ARQC goes to the online authorisation, its AAC declines. */
class SimulatedTapToPayAdapterTest {
    private inline fun <reified T> noOp(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    @Suppress("UNCHECKED_CAST")
    private val logger = NoTraces

    /**
     * One wrapper is shared by tap and by the reflective read in the first test, so that read sees
     * the data of the collection just run.
     */
    private val collection = PaymentCollectionCoordinatorWrapper(
        object : LoggerFactory { override fun create(name: String) = logger },
        noOp<CardChoiceSelectionLogger>(),
    )

    /**
     * The supplier hands back the same card object, so its received commands can be inspected
     * afterwards. collectPaymentMethod has returned or thrown by the time the assertions run.
     */
    private fun tap(card: ContactlessCard) = SimulatedTapToPayAdapter(collection) { card }.collectPaymentMethod(
        StrongCustomerAuthentication("pi_1", null, Amount(2450, CurrencyCode.EUR), StrongCustomerAuthentication.Requirement.GENERIC, false)
    )

    /**
     * The timeout turns a collection that never ends into a failure instead of a hang.
     */
    @Test(timeout = 10_000)
    fun theKernelsArqcDataReachesTheOnlineAuthorisation() {
        val card = ContactlessCard()
        tap(card)
        // The exact commands, in the order the card received them.
        assertEquals(listOf("00A404000E325041592E5359532E444446303100", "00A4040007A000000003101000", "80A8000002830000", "00B2010C00"),
            card.commands)
        // The wrapped coordinator is private, so it is read through reflection; renaming that
        // field breaks this lookup.
        val coordinator = PaymentCollectionCoordinatorWrapper::class.java.getDeclaredField("coordinator")
            .apply { isAccessible = true }.get(collection) as PaymentCollectionCoordinator
        // The online authorisation data is parsed as TLV into a map from tag to hex value.
        val authorisation = TlvMap.toTlvMap(coordinator.data!!.onlineAuthorizationData!!)!!
        assertEquals(listOf("07", "80", "8E19F0C4A3B2D571", "0001", "06011203A00000"),
            listOf("9F39", "9F27", "9F26", "9F36", "9F10").map { authorisation[it] })
        // For tag 95 only the length is fixed: ten hex characters.
        assertEquals(10, authorisation["95"]?.length)
    }

    @Test(timeout = 10_000)
    fun theKernelsAacDeclinesTheCollection() {
        // The cast fails the test if nothing, or something other than a TerminalException, is
        // thrown.
        val e = runCatching { tap(ContactlessCard(cid = "00")) }.exceptionOrNull() as TerminalException
        assertEquals("Collection ended: ONLINE_CONFIRMATION_DECLINED.", e.errorMessage)
    }
}
