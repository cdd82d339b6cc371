package com.stripe.paymentcollection.manualentry

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.hardware.paymentcollection.TransactionType
import java.util.function.BooleanSupplier

/**
 * The data of a manual card entry as it goes from step to step.
 *
 * @property skipCvv whether the CVV step is left out
 * @property encryptedData the card data collected so far
 * @property collectionResult set once the entry has ended; [resultListener] gets it
 */
data class ManualEntryData(
    val amount: Amount = Amount(0, CurrencyCode.USD),
    val transactionType: TransactionType = TransactionType.CHARGE,
    val skipCvv: BooleanSupplier = BooleanSupplier { false },
    val showError: Boolean = false,
    val expiryDateUnmaskedDigits: String = "",
    val cvvAsteriskCount: Int = 0,
    val zipCode: String? = null,
    val encryptedData: ManualEntryResultModel? = null,
    val collectionResult: ManualEntryCollectionResult? = null,
    val resultListener: (ManualEntryCollectionResult) -> Unit = {},
)
