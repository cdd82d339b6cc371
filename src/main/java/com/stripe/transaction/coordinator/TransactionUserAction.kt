/*
 * Each subclass is one action, handed to TransactionUserActionListener.onTransactionUserAction.
 * The data objects are actions with nothing to add, and the data classes carry the choice that was
 * made.
 */
package com.stripe.transaction.coordinator

import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentResult
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * What the customer or the merchant did on a transaction screen.
 */
sealed class TransactionUserAction {
    data object CancelRequested : TransactionUserAction()
    data object RetryRequested : TransactionUserAction()
    data object ResetTipSelection : TransactionUserAction()
    data object DisplayNonCardPaymentMethodsSelected : TransactionUserAction()
    data object BackFromNonCardPaymentMethodsSelectionRequested : TransactionUserAction()
    data object BackFromNonCardPaymentMethodActionRequiredRequested : TransactionUserAction()
    data object ApplicationSelectionRequested : TransactionUserAction()
    /**
     * index is the position of the chosen application; nothing here checks that it lies within the
     * list that was shown.
     */
    data class ApplicationSelected(val index: Int) : TransactionUserAction()
    /**
     * selected tells which way the conversion choice went.
     */
    data class DynamicCurrencyConversionSelected(val selected: Boolean) : TransactionUserAction()
    data class NonCardPaymentMethodSelected(val paymentMethodType: PaymentMethodType) : TransactionUserAction()
    data class SurchargeConsentFinished(val result: SurchargeConsentResult) : TransactionUserAction()
}
