/*
 * Counts payment-collection health events by sending each one to two health loggers built at
 * construction from the same builder: one records under the bbpos domain and one under the reader
 * domain, both within a payments scope. Every branch of onEvent increments a counter with the same
 * name in both loggers, so each shown event is counted once per domain. The class keeps no other
 * state.
 */
package com.stripe.paymentcollection

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.BbposDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.ReaderDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.PaymentsScope as PaymentsScopeReaderProto

internal class DefaultPaymentCollectionHealthLogger(
    healthLoggerBuilder: HealthLoggerBuilder
) : PaymentCollectionHealthLogger {

    /**
     * The domain lambda puts the scope under the bbpos field, and the scope lambda puts counters
     * under payments, so counters from this logger land in the bbpos part of the health message.
     */
    private val bbposDomainHealthLogger: HealthLogger<BbposDomain, BbposDomain.Builder, PaymentsScope, PaymentsScope.Builder> =
        healthLoggerBuilder
            .withDomain<BbposDomain, BbposDomain.Builder> { bbpos = it }
            .withScope<PaymentsScope, PaymentsScope.Builder> { payments = it }
            .build()

    /**
     * Same shape, but the counters go under reader_. The reader PaymentsScope is a separate proto
     * type that shares a name with the bbpos one, so it is imported under an alias.
     */
    private val readerDomainHealthLogger: HealthLogger<ReaderDomain, ReaderDomain.Builder, PaymentsScopeReaderProto, PaymentsScopeReaderProto.Builder> =
        healthLoggerBuilder
            .withDomain<ReaderDomain, ReaderDomain.Builder> { reader_ = it }
            .withScope<PaymentsScopeReaderProto, PaymentsScopeReaderProto.Builder> { payments = it }
            .build()

    @Suppress("ComplexMethod")
    override fun onEvent(event: PaymentCollectionHealthLogger.Event) {
        when (event) {
            PaymentCollectionHealthLogger.Event.SelectAccountType -> {
                // The bbpos counter is incremented before the reader counter, in this branch and
                // in every branch below.
                bbposDomainHealthLogger.incrementCounter { select_account_type = it }

                readerDomainHealthLogger.incrementCounter { select_account_type = it }
            }

            PaymentCollectionHealthLogger.Event.SelectApplication -> {
                bbposDomainHealthLogger.incrementCounter { select_application = it }

                readerDomainHealthLogger.incrementCounter { select_application = it }
            }

            PaymentCollectionHealthLogger.Event.FinalConfirm -> {
                bbposDomainHealthLogger.incrementCounter { final_confirm = it }

                readerDomainHealthLogger.incrementCounter { final_confirm = it }
            }

            PaymentCollectionHealthLogger.Event.StartReader -> {
                bbposDomainHealthLogger.incrementCounter { start_reader = it }

                readerDomainHealthLogger.incrementCounter { start_reader = it }
            }

            PaymentCollectionHealthLogger.Event.HandleAuthorisationResponse -> {
                bbposDomainHealthLogger.incrementCounter { handle_authorisation_response = it }

                readerDomainHealthLogger.incrementCounter { handle_authorisation_response = it }
            }
        }
    }
}
