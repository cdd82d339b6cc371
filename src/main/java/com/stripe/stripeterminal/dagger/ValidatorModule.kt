/*
 * Provides the default tip-eligible validator, built on the logger factory.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.internal.common.validators.DefaultTipEligibleValidator
import dagger.Module
import dagger.Provides

@Module
internal object ValidatorModule {
    /**
     * Returns the concrete class, so callers must request DefaultTipEligibleValidator itself.
     */
    @Provides
    fun provideDefaultTipEligibleValidator(loggerFactory: LoggerFactory): DefaultTipEligibleValidator =
        DefaultTipEligibleValidator(loggerFactory)
}
