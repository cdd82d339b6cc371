/*
 * Builds the REST UserAgent from application information once and returns the cached instance on
 * every call.
 */
package com.stripe.stripeterminal.internal.common.dagger

import com.stripe.jvmcore.environment.UserAgentProvider
import com.stripe.proto.model.rest.UserAgent
import com.stripe.terminal.appinfo.ApplicationInformation
import com.stripe.terminal.appinfo.ApplicationInformationProvider

class DefaultUserAgentProvider(
  applicationInformationProvider: ApplicationInformationProvider
) : UserAgentProvider {
  /**
   * Each read goes through the provider's getValue operator, but appInfo is read only inside the
   * lazy block below, so the provider is queried only when the user agent is first built.
   */
  private val appInfo: ApplicationInformation by applicationInformationProvider

  private val userAgent: UserAgent by lazy {
    @Suppress("DEPRECATION")
    UserAgent(
      client_type = appInfo.clientType,
      client_version = appInfo.clientVersion,
      device_uuid = appInfo.deviceUuid.value,
    )
  }

  override fun get(): UserAgent = userAgent
}
