package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.stripeterminal.SdkErrorReporterTagsProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import com.stripe.stripeterminal.internal.common.log.ErrorReporterTagsProvider
import com.stripe.stripeterminal.internal.common.log.createSentryAndroid
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
internal class ErrorReporterModule {

    /**
     * Singleton, so the reporter and its tags provider are built once per graph.
     */
    @Provides
    @Singleton
    fun provideErrorReporter(
        @ForApplication context: Context,
        errorReporterTagsProvider: ErrorReporterTagsProvider
    ): ErrorReporter =
        createSentryAndroid(
            context,
            // Sentry DSN used for error reporting
            "https://SENTRY_PUBLIC_KEY@errors.stripe.com/SENTRY_PROJECT_ID",
            "com.stripe.stripeterminal",
            "6.0.0",
            0,
            "release",
            errorReporterTagsProvider = errorReporterTagsProvider,
            shouldSendStripeStackFrames = false,
            shouldDropEvent = ::a
        )

    /**
     * Tags come from terminalStatusManager and run on the app-wide scope.
     */
    @Provides
    @Singleton
    fun provideErrorReporterTagsProvider(
        @AppScope appScope: CoroutineScope,
        terminalStatusManager: TerminalStatusManager
    ): ErrorReporterTagsProvider = SdkErrorReporterTagsProvider(appScope, terminalStatusManager)

    companion object {
        /** Whether an error event is dropped instead of reported. */
        @JvmStatic
        fun a(throwable: Throwable?): Boolean =
            throwable?.stackTrace?.any {
                // The prefix match covers every com.stripe subpackage. This returns true for a
                // null throwable or a stack without such a frame, and false otherwise.
                it.className.startsWith("com.stripe.")
            } != true
    }
}
