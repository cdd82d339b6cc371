package com.stripe.stripeterminal.internal.common.dagger

import com.stripe.logging.terminal.log.LoggerFactoryProvider

/**
 * Chooses the logger factory the SDK's classes use.
 */
internal interface SdkLoggerFactoryProvider : LoggerFactoryProvider
