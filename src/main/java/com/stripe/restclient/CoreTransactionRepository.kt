package com.stripe.restclient

/**
 * The part of the transaction state the REST client reads.
 */
interface CoreTransactionRepository {
    val integrationType: IntegrationType?
}
