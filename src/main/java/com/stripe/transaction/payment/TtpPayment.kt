/*
 * Builds the REST payment method for a contactless payment once, in the initializer, into the
 * inherited restSource. It uses EMV data plus encrypted track 2, cryptogram and PIN inputs, and
 * the parsed EMV TLV data decides the method kind.
 */
package com.stripe.transaction.payment

import com.stripe.hardware.emv.SourceType
import com.stripe.hardware.emv.TlvMap
import com.stripe.proto.api.rest.RequestedPaymentMethod

data class TtpPayment(
    private val emvData: String?,
    private val encryptedTrack2: String?,
    private val cryptogram: String?,
    private val encryptedEmv: RequestedPaymentMethod.RequestedCardPresent.StandardEncryptionType? = null,
    private val encryptedPin: RequestedPaymentMethod.RequestedCardPresent.StandardEncryptionType? = null,
) : Payment() {

    init {
        val finalCryptogram = cryptogram

        // With null emvData the source type falls back to CARD_PRESENT. Otherwise it is read from
        // the parsed TLV map.
        val sourceType =
            emvData?.let { TlvMap.toTlvMap(it) }?.sourceType ?: SourceType.CARD_PRESENT

        // The cryptogram and the "pdk_aes" encryption type are set only when encryptedTrack2 is
        // non-null. When encryptedTrack2 is null, both stay null even if a cryptogram was given.
        val requestedPaymentMethod =
            RequestedPaymentMethod.RequestedCardPresent(
                issuer = "emv",
                payment_method_type = "contactless_emv",
                encrypted_track_2_cryptogram = encryptedTrack2?.run { finalCryptogram },
                encrypted_pin = encryptedPin,
                encryption_type = encryptedTrack2?.run { "pdk_aes" },
                emv = RequestedPaymentMethod.RequestedCardPresent.Emv(
                    emv_capture_method = "contactless",
                    encryption_data = RequestedPaymentMethod.RequestedCardPresent.EncryptionData(
                        format = RequestedPaymentMethod.RequestedCardPresent.Emv.Format.track_2,
                        encrypted_emv = encryptedEmv
                    ),
                    emv_data = emvData
                )
            )

        // copy keeps the other restSource fields. Type is the lowercased enum name, so
        // CARD_PRESENT becomes "card_present", and only the matching present field receives the
        // request.
        restSource = restSource
            .copy(
                type = sourceType.name.lowercase(),
                card_present = requestedPaymentMethod.takeIf { sourceType == SourceType.CARD_PRESENT },
                interac_present = requestedPaymentMethod.takeIf { sourceType == SourceType.INTERAC_PRESENT },
            )
    }

    /**
     * Prints placeholders instead of every field value.
     */
    override fun toString(): String = "TtpPayment(emvData=██, " +
            "encryptedTrack2=██, " +
            "cryptogram=██, " +
            "encryptedEmv=██, " +
            "encryptedPin=██)"
}
