/*
 * Binds RequestCompressionObserver to a single TrafficTypeRequestCompressionObserver. Its success
 * logging follows the Debug flag: debug builds log every compressed request, and other builds log
 * and report only failures.
 */
package com.stripe.jvmcore.logginginterceptors.dagger

import com.stripe.jvmcore.client.RequestCompressionObserver
import com.stripe.jvmcore.dagger.Debug
import com.stripe.jvmcore.logginginterceptors.RequestCompressionFailureReporter
import com.stripe.jvmcore.logginginterceptors.TrafficTypeRequestCompressionObserver
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object RequestCompressionObserverModule {
    @Provides
    @Singleton
    fun provideRequestCompressionObserver(
        @Debug isDebugBuild: Boolean,
        failureReporter: RequestCompressionFailureReporter
    ): RequestCompressionObserver {
        return TrafficTypeRequestCompressionObserver(
            logSuccess = isDebugBuild,
            failureReporter = failureReporter
        )
    }
}
