/*
 * Supplies application information that is built once. The first get() call resolves the Dagger
 * Lazy factory and creates the value, and later calls return that same instance.
 */
package com.stripe.stripeterminal.internal.common.dagger

import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory
import com.stripe.terminal.appinfo.ApplicationInformation
import com.stripe.terminal.appinfo.ApplicationInformationProvider
import dagger.Lazy

internal class DefaultApplicationInformationProvider(
  lazySdkApplicationInformationFactory: Lazy<SdkApplicationInformationFactory>
) : ApplicationInformationProvider {
  // Created on first use.
  private val sdkApplicationInformation by lazy {
    // The factory is resolved only here, so it is not built until information is first requested;
    // Kotlin's default lazy is synchronized, so concurrent first calls still create one value.
    lazySdkApplicationInformationFactory.get().create()
  }

  override fun get(): ApplicationInformation = sdkApplicationInformation
}
