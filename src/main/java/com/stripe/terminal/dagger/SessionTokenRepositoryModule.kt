/*
 * Dagger module that provides one shared SessionTokenRepository per component through a
 * Singleton-scoped provider, built with its no-argument constructor.
 */
package com.stripe.terminal.dagger

import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SessionTokenRepositoryModule {
    @Provides
    @Singleton
    fun provideSessionTokenRepository(): SessionTokenRepository {
        return SessionTokenRepository()
    }
}
