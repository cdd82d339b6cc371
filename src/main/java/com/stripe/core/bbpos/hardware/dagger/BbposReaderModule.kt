/*
 * Provides the reader info fetcher and its health logger. The fetcher is built on the reader info
 * controller, the reactive reader status listener and the app scope.
 */
package com.stripe.core.bbpos.hardware.dagger

import com.stripe.core.bbpos.hardware.BbposReaderInfoHealthLogger
import com.stripe.core.bbpos.hardware.DefaultReaderInfoFetcher
import com.stripe.core.bbpos.hardware.ReactiveReaderStatusListener
import com.stripe.core.bbpos.hardware.ReaderInfoController
import com.stripe.hardware.reactive.ReaderInfoHealthLogger
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
abstract class BbposReaderModule {
    /**
     * The provider methods sit in the companion because the module is an abstract class and has no
     * instance to call them on.
     */
    companion object {
        /** Singleton, so concurrent fetches of every consumer are coalesced by one fetcher. */
        @Provides
        @Singleton
        fun provideDefaultReaderInfoFetcher(
            readerInfoController: ReaderInfoController,
            readerStatusListener: ReactiveReaderStatusListener,
            healthLogger: ReaderInfoHealthLogger,
            @AppScope appScope: CoroutineScope,
        ): DefaultReaderInfoFetcher =
            DefaultReaderInfoFetcher(readerInfoController, readerStatusListener, healthLogger, appScope)

        /**
         * Unscoped, unlike the fetcher, so each injection builds a new
         * BbposReaderInfoHealthLogger; the singleton fetcher keeps the one it was built with.
         */
        @Provides
        fun provideReaderInfoHealthLogger(healthLoggerBuilder: HealthLoggerBuilder): ReaderInfoHealthLogger =
            BbposReaderInfoHealthLogger(healthLoggerBuilder)
    }
}
