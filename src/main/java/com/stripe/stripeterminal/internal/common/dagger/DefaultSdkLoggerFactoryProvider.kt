/*
 * Returns the supplied default logger factory unchanged and applies no override.
 */
package com.stripe.stripeterminal.internal.common.dagger

import com.stripe.logging.terminal.log.LoggerFactory

internal class DefaultSdkLoggerFactoryProvider : SdkLoggerFactoryProvider {
  override fun get(default: LoggerFactory): LoggerFactory = default
}
