package com.sdk.transaction

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.s.dz.DateFormatUtil
import com.sdk.util.NumberEncoder

/**
 * Any tag not listed below yields null, so callers must handle a missing element.
 */
fun buildTlv(
    data: TransactionData,
    tag: String
): Tlv? {
    return when (tag) {
        // Both currency tags carry the same value, the currency's numeric code encoded by
        // NumberEncoder.
        Billing.AMOUNT_REFERENCE_CURRENCY.Billing(), Billing.TRANSACTION_CURRENCY_CODE.Billing() -> {
            Tlv(tag, NumberEncoder.encode(data.currency.numericCode, 2))
        }

        // The binary and numeric other-amount tags both take emvCashbackAuthorized unchanged, and
        // no conversion between formats happens here.
        Billing.AMOUNT_OTHER_BINARY.Billing() -> {
            Tlv(
                tag = Billing.AMOUNT_OTHER_BINARY.Billing(),
                value = data.emvCashbackAuthorized
            )
        }

        Billing.AMOUNT_OTHER_NUMERIC.Billing() -> {
            Tlv(
                tag = Billing.AMOUNT_OTHER_NUMERIC.Billing(),
                value = data.emvCashbackAuthorized
            )
        }
        // The authorised-amount tags likewise share emvAmountAuthorized as is.
        Billing.AMOUNT_AUTHORISED_BINARY.Billing() -> {
            Tlv(
                tag = Billing.AMOUNT_AUTHORISED_BINARY.Billing(),
                value = data.emvAmountAuthorized
            )
        }
        Billing.AMOUNT_AUTHORISED_NUMERIC.Billing() -> {
            Tlv(tag = Billing.AMOUNT_AUTHORISED_NUMERIC.Billing(), value = data.emvAmountAuthorized)
        }
        Billing.TRANSACTION_TYPE.Billing() -> {
            Tlv(tag = Billing.TRANSACTION_TYPE.Billing(), value = data.type.emvValue)
        }

        Billing.TRANSACTION_DATE.Billing() -> {
            // The only entry whose value is formatted here rather than taken directly from data.
            Tlv(tag = Billing.TRANSACTION_DATE.Billing(), value = DateFormatUtil.format(data.transactionDate))
        }

        else -> null
    }
}
