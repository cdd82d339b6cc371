package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.stripeterminal.log.LogLevel
import dagger.Component
import javax.inject.Singleton

/**
 * Default Dagger `@Component` providing the SDK [Dependencies].
 *
 * There is only the `Factory` as a nested type because there is only a single instance at a time.
 */
@Component
@Singleton
internal interface DefaultSdkDependenciesComponent : Dependencies {
    /**
     * A fun interface, so a lambda can serve as the factory.
     */
    fun interface Factory {
        fun create(
            @ForApplication androidContext: Context,
            logLevel: LogLevel,
        ): DefaultSdkDependenciesComponent
    }
}
