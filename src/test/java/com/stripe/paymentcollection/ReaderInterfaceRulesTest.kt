/*
 * Checks getDesiredReaderInterfaces: the transaction type and the online or offline state decide
 * which card interfaces are wanted. Only those the device supports are kept, and a manual entry
 * request leaves MANUAL_ENTRY alone.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.ReaderInterface.ICC
import com.stripe.hardware.ReaderInterface.MAGSTRIPE
import com.stripe.hardware.ReaderInterface.MANUAL_ENTRY
import com.stripe.hardware.ReaderInterface.NFC
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.transaction.PaymentCollectionDeviceCapability
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The ways a card may be read: those the transaction type allows (manual entry alone when asked,
 * no swipe offline) that the device supports.
 */
class ReaderInterfaceRulesTest {
    /**
     * A capability with all flags false and exactly the given interfaces.
     */
    private fun device(vararg interfaces: com.stripe.hardware.ReaderInterface) =
        PaymentCollectionDeviceCapability(false, false, false, interfaces.toSet())

    @Test
    fun desiredReaderInterfaces() {
        val reader = device(MAGSTRIPE, ICC, NFC)
        // An online CHARGE keeps all three interfaces of the device.
        assertEquals(setOf(MAGSTRIPE, ICC, NFC), TransactionType.CHARGE.getDesiredReaderInterfaces(reader, manualEntry = false, isOffline = false))
        // Offline drops the swipe but keeps chip and tap.
        assertEquals(setOf(ICC, NFC), TransactionType.CHARGE.getDesiredReaderInterfaces(reader, manualEntry = false, isOffline = true))
        // A refund never takes a swipe, even online.
        assertEquals(setOf(ICC, NFC), TransactionType.REFUND.getDesiredReaderInterfaces(reader, manualEntry = false, isOffline = false))
        // An offline gift card gets no interface at all.
        assertEquals(emptySet<Any>(), TransactionType.GIFT_CARD.getDesiredReaderInterfaces(reader, manualEntry = false, isOffline = true))
        // The result never goes beyond what the device supports: an NFC-only device yields NFC.
        assertEquals(setOf(NFC), TransactionType.CHARGE.getDesiredReaderInterfaces(device(NFC), manualEntry = false, isOffline = false))
        // Manual entry on a device without MANUAL_ENTRY gives an empty set, not the card
        // interfaces.
        assertEquals(emptySet<Any>(), TransactionType.CHARGE.getDesiredReaderInterfaces(reader, manualEntry = true, isOffline = false))
        // With manual entry requested and supported, MANUAL_ENTRY is the only result, even for an
        // offline refund.
        assertEquals(setOf(MANUAL_ENTRY), TransactionType.REFUND.getDesiredReaderInterfaces(device(NFC, MANUAL_ENTRY), manualEntry = true, isOffline = true))
    }
}
