package com.stripe.paymentcollection

import com.stripe.hardware.emv.AccountType
import com.stripe.hardware.paymentcollection.AccountTypeSelectionModel
import com.stripe.paymentcollection.PaymentCollectionState.ACCOUNT_SELECTION
import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.PROCESSING
import com.stripe.paymentcollection.log.PaymentCollectionLogger

/**
 * Picks the account type the selected application asks for: the default account where the data
 * allows an automatic pick, else the cardholder's choice; the pick goes to the reader and the
 * collection moves on to PROCESSING.
 */
internal class AccountSelectionHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger,
) : PaymentCollectionScreenInputStateHandler(ACCOUNT_SELECTION, timer, logger) {
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        current?.let {
            when {
                it.selectedAccountType != null -> onPaymentCollectionDataUpdate(it, it)
                it.shouldAutoSelectAccount -> select(it.copy(selectedAccountType = AccountType.DEFAULT))
                else -> yieldEvent(
                    PresentAccountTypeSelectionEvent(
                        AccountTypeSelectionModel(it.amount, AccountType.entries, it.selectedLanguage),
                    ),
                )
            }
        }
    }

    override fun onPaymentCollectionDataUpdate(data: PaymentCollectionData, old: PaymentCollectionData?) {
        super.onPaymentCollectionDataUpdate(data, old)

        when {
            data.isCancelled -> transitionTo(CANCEL, "Account selection cancelled.")
            transitionOnImplicitSelectionIfNeeded(data) -> Unit
            data.selectedAccountType != null -> select(data)
        }
    }

    /** The reader went on by itself: the account it chose stands. */
    override fun onImplicitSelection(data: PaymentCollectionData) {
        transitionTo(PROCESSING, "Account selected on the reader.")
    }

    private fun select(data: PaymentCollectionData) {
        val accountType = data.selectedAccountType ?: return
        updateDataWithoutCallback(data)
        yieldEvent(SelectAccountTypeEvent(accountType))
        transitionTo(PROCESSING, "Account $accountType selected.")
    }
}
