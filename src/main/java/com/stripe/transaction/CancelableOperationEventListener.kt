package com.stripe.transaction

/**
 * Hears the cancelable SDK operations of the transaction the [TransactionRepository] holds; handed
 * to the repository when the component builds it. No event of it is named yet.
 */
interface CancelableOperationEventListener
