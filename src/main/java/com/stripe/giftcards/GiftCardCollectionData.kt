/*
 * Card details handed over for execution, either typed or swiped. Each variant's toString masks
 * its secret fields and shows only the swiped masked PAN.
 */
package com.stripe.giftcards

sealed interface GiftCardCollectionData {

    data class ManualEntry(
        val number: String,
        val pin: String?,
    ) : GiftCardCollectionData {

        override fun toString(): String = "ManualEntry(number=██, pin=██)"
    }

    data class EncryptedTrackData(
        val encryptedTrack2: String,
        val ksn: String,
        private val maskedPan: String,
    ) : GiftCardCollectionData {

        override fun toString(): String {
            return "EncryptedTrackData(encryptedTrack2=██, ksn=██, maskedPan=$maskedPan)"
        }
    }
}
