package com.stripe.stripeterminal.log

/**
 * How much the SDK logs, as the application chose when it built the SDK's dependencies. No level
 * is named in the tree yet.
 */
enum class LogLevel
