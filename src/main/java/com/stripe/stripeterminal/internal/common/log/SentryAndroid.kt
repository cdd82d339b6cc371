package com.stripe.stripeterminal.internal.common.log

import android.content.Context
import com.stripe.stripeterminal.io.sentry.ExternalOptions
import com.stripe.stripeterminal.io.sentry.NoOpLogger
import com.stripe.stripeterminal.io.sentry.Scope
import com.stripe.stripeterminal.io.sentry.Scopes
import com.stripe.stripeterminal.io.sentry.SentryClient
import com.stripe.stripeterminal.io.sentry.SentryOptions
import com.stripe.stripeterminal.io.sentry.config.PropertiesProviderFactory

/**
 * Makes the SDK's own error reporter: a Sentry client of its own, apart from any the application
 * sets up, that sends to [dsn] as release `packageName@version+versionCode` of [environment].
 * Sentry's own settings (the `sentry.dsn` system property, `SENTRY_DSN`) may point it elsewhere.
 * An event whose throwable [shouldDropEvent] picks is not sent. The tags provider names no tag and
 * [shouldSendStripeStackFrames] is read nowhere, so neither changes a report yet.
 */
internal fun createSentryAndroid(
    context: Context,
    dsn: String,
    packageName: String,
    version: String,
    versionCode: Int,
    environment: String,
    errorReporterTagsProvider: ErrorReporterTagsProvider,
    shouldSendStripeStackFrames: Boolean,
    shouldDropEvent: (Throwable?) -> Boolean,
): ErrorReporter {
    val options = SentryOptions().apply {
        this.dsn = dsn
        merge(ExternalOptions.from(PropertiesProviderFactory.create(), NoOpLogger.getInstance()))
        release = "$packageName@$version+$versionCode"
        this.environment = environment
        beforeSend = SentryOptions.BeforeSendCallback { event, _ -> event.takeUnless { shouldDropEvent(it.throwable) } }
    }
    val scopes = Scopes(Scope(options), Scope(options), Scope(options), "createSentryAndroid")
    scopes.bindClient(SentryClient(options))
    return ErrorReporterImpl(scopes)
}
