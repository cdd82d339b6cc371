package com.stripe.logwriter

/**
 * The [LogWriter] of the platform: every line goes to Android's log.
 */
object PlatformLogWriter : LogWriter by AndroidLog
