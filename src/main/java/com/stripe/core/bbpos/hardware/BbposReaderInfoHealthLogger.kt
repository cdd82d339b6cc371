/*
 * Records how long reader-info requests take as health metrics in two places at once: the BBPOS
 * domain's reader scope and the generic reader domain's firmware scope. Each of the two loggers is
 * built once from the shared HealthLoggerBuilder. Function references tell each logger how to
 * attach its domain to a HealthMetric builder and its scope to that domain. onEvent passes every
 * RequestReaderInfo event to both loggers.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.hardware.reactive.ReaderInfoHealthLogger
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.BbposDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.ReaderScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.FirmwareScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.ReaderDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer

internal class BbposReaderInfoHealthLogger(
    healthLoggerBuilder: HealthLoggerBuilder
) : ReaderInfoHealthLogger {
    /**
     * The domain and scope are given as Class objects plus setters. withBbposDomain places the
     * domain in HealthMetric.bbpos, and withBbposReaderScope places the scope in
     * BbposDomain.reader_.
     */
    private val bbposDomainHealthLogger: HealthLogger<BbposDomain, BbposDomain.Builder, ReaderScope, ReaderScope.Builder> =
        healthLoggerBuilder.DomainedBuilder(
            domainType = BbposDomain::class.java,
            domainBuilderType = BbposDomain.Builder::class.java,
            withDomain = ::withBbposDomain
        ).ScopedBuilder(
            scopeType = ReaderScope::class.java,
            scopeBuilderType = ReaderScope.Builder::class.java,
            withScope = ::withBbposReaderScope
        ).build()

    /**
     * This logger has the same structure, but it nests the firmware scope under
     * HealthMetric.reader_.
     */
    private val readerDomainHealthLogger: HealthLogger<ReaderDomain, ReaderDomain.Builder, FirmwareScope, FirmwareScope.Builder> =
        healthLoggerBuilder.DomainedBuilder(
            domainType = ReaderDomain::class.java,
            domainBuilderType = ReaderDomain.Builder::class.java,
            withDomain = ::withReaderDomain
        ).ScopedBuilder(
            scopeType = FirmwareScope::class.java,
            scopeBuilderType = FirmwareScope.Builder::class.java,
            withScope = ::withFirmwareScope
        ).build()

    /**
     * One event is recorded twice with the same duration and outcome. For example, a 250 ms
     * request yields a Timer under bbpos.reader_.request_reader_info and another under
     * reader_.firmware.request_reader_info.
     */
    override fun onEvent(event: ReaderInfoHealthLogger.Event) = when (event) {
        is ReaderInfoHealthLogger.Event.RequestReaderInfo -> {
            bbposDomainHealthLogger.recordTimer(
                durationMillis = event.durationMillis,
                outcome = event.outcome,
                recordTimer = ::setReaderScopeRequestTimer
            )

            readerDomainHealthLogger.recordTimer(
                durationMillis = event.durationMillis,
                outcome = event.outcome,
                recordTimer = ::setFirmwareScopeRequestTimer
            )
        }
    }

    /**
     * These setters are passed by reference into the builders and recordTimer, so their parameter
     * lists must match the function types those calls expect.
     */
    companion object {
        private fun withBbposReaderScope(
            withScope: BbposDomain.Builder,
            scope: ReaderScope
        ) {
            withScope.reader_ = scope
        }

        private fun setReaderScopeRequestTimer(
            recordTimer: ReaderScope.Builder,
            timer: Timer
        ) {
            recordTimer.request_reader_info = timer
        }

        private fun withFirmwareScope(
            withScope: ReaderDomain.Builder,
            scope: FirmwareScope
        ) {
            withScope.firmware = scope
        }

        private fun setFirmwareScopeRequestTimer(
            recordTimer: FirmwareScope.Builder,
            timer: Timer
        ) {
            recordTimer.request_reader_info = timer
        }

        private fun withBbposDomain(
            withDomain: HealthMetric.Builder,
            domain: BbposDomain
        ) {
            withDomain.bbpos = domain
        }

        private fun withReaderDomain(
            withDomain: HealthMetric.Builder,
            domain: ReaderDomain
        ) {
            withDomain.reader_ = domain
        }
    }
}
