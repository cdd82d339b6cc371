/*
 * A Dagger module that binds UuidGenerator to a new DefaultUuidGenerator; the provider has no
 * scope, so each injection gets a fresh one.
 */
package com.stripe.uuid.dagger

import com.stripe.uuid.DefaultUuidGenerator
import com.stripe.uuid.UuidGenerator
import dagger.Module
import dagger.Provides

@Module
class UuidModule {
    @Provides
    fun provideUuidGenerator(): UuidGenerator = DefaultUuidGenerator()
}
