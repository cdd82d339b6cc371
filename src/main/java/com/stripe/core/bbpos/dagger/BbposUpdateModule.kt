/*
 * Provides the BBPOS over-the-air update listener, built around the shared reader update listener,
 * with a logger tagged with the BbposOtaListener interface rather than the Android class.
 */
package com.stripe.core.bbpos.dagger

import com.stripe.core.bbpos.AndroidBbposOtaListener
import com.stripe.core.bbpos.BbposOtaListener
import com.stripe.core.hardware.updates.ReaderUpdateListener
import com.stripe.logging.terminal.log.LoggerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object BbposUpdateModule {
    /**
     * Unscoped, so each injection builds a new listener; the debug-log upload flag is passed as a
     * Provider and read only when the listener calls get.
     */
    @Provides
    fun provideBbposOtaListener(
        listener: ReaderUpdateListener,
        loggerFactory: LoggerFactory,
        shouldUploadBbposDebugLogProvider: Provider<Boolean>,
    ): BbposOtaListener =
        AndroidBbposOtaListener(listener, loggerFactory.create(BbposOtaListener::class), shouldUploadBbposDebugLogProvider)
}
