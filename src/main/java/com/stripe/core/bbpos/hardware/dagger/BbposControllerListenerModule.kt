/*
 * Provides the reader debug-log handler, with the logger factory and the upload flag as a
 * Provider.
 */
package com.stripe.core.bbpos.hardware.dagger

import com.stripe.core.bbpos.hardware.debuglog.BbposDebugLogHandler
import com.stripe.logging.terminal.log.LoggerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object BbposControllerListenerModule {
    /**
     * Unscoped: each injection builds its own handler.
     */
    @Provides
    fun provideBbposDebugLogHandler(
        loggerFactory: LoggerFactory,
        shouldUploadBbposDebugLogProvider: Provider<Boolean>,
    ): BbposDebugLogHandler = BbposDebugLogHandler(loggerFactory, shouldUploadBbposDebugLogProvider)
}
