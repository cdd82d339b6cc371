/*
 * Android Dagger bindings for the SQLDelight layer. They provide a database-operation runner
 * configured by the debug-build flag, plus a database file context and a driver factory that are
 * both built from the application Context. Each is a singleton, so every consumer shares one
 * instance.
 */
package com.stripe.core.sqldelight.dagger

import android.content.Context

import com.stripe.jvmcore.dagger.Debug
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.sqldelight.DefaultDriverFactory
import com.stripe.sqldelight.DefaultRunDbOperation
import com.stripe.sqldelight.DefaultSqlDelightDatabaseFileContext
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AndroidSqlDelightModule {
    @Provides
    @Singleton
    fun provideRunDbOperation(@Debug isDebugBuild: Boolean): RunDbOperation =
        DefaultRunDbOperation(isDebugBuild)

    @Provides
    @Singleton
    fun provideSqlDelightDatabaseFileContext(
        @ForApplication context: Context,
    ): SqlDelightDatabaseFileContext = DefaultSqlDelightDatabaseFileContext(context)

    /**
     * This uses the application-scoped Context, which outlives any single screen and so matches
     * the singleton scope.
     */
    @Provides
    @Singleton
    fun provideSqlDelightDriverFactory(@ForApplication context: Context): DriverFactory =
        DefaultDriverFactory(context)
}
