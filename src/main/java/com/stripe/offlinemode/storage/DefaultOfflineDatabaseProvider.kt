/*
 * Creates the OfflineDatabase on the first get() and returns that same instance on every later
 * call. The ext function is passed through to OfflineDatabase.create, and by default it returns
 * the builder unchanged.
 */
package com.stripe.offlinemode.storage

import android.content.Context

import androidx.room.a0_2

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

/**
 * Provides an [OfflineDatabase] and creates it exactly once, on first use.
 */
class DefaultOfflineDatabaseProvider(
    context: Context,
    discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
    logger: Logger<*, *>,
    ext: (a0_2) -> a0_2 = ::a
) : OfflineDatabaseProvider {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create one
     * database.
     */
    private val database: OfflineDatabase by lazy {
        OfflineDatabase.create(context, discreteLogger, logger, ext)
    }

    override fun get(): OfflineDatabase = database

    companion object {
        /** The default builder adjustment: none. */
        @JvmStatic
        fun a(builder: a0_2): a0_2 = builder
    }
}
