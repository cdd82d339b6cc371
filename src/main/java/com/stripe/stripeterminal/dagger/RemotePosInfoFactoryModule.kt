/*
 * Supplies the remote POS info factory with a UUID generator and a logger tagged with
 * RemotePosInfoFactory.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.terminal.api.DefaultRemotePosInfoFactory
import com.stripe.terminal.api.RemotePosInfoFactory
import com.stripe.uuid.UuidGenerator
import dagger.Module
import dagger.Provides

@Module
internal class RemotePosInfoFactoryModule {

    /**
     * Unscoped, so each injection creates a new factory and a new logger.
     */
    @Provides
    fun provideRemotePosInfoFactory(
        loggerFactory: LoggerFactory,
        uuidGenerator: UuidGenerator
    ): RemotePosInfoFactory =
        DefaultRemotePosInfoFactory(
            loggerFactory.create(RemotePosInfoFactory::class),
            uuidGenerator,
        )
}
