package com.stripe.transaction

/**
 * The transaction a cancelable SDK operation works on, as the transaction repository holds it.
 */
interface CancelableOperationContext
