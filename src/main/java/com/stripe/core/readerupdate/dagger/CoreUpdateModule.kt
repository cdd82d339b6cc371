/*
 * Dagger bindings that create one shared UpdateInstaller and one UpdateManager for the component.
 * The installer is assembled from an injected coroutine dispatcher, an Applicator that turns an
 * UpdatePackage into a Flow of ProgressStatus, an Ingester that turns an UpdateSummary into an
 * UpdatePackage, and a logger.
 */
package com.stripe.core.readerupdate.dagger

import com.stripe.core.readerupdate.ProgressStatus
import com.stripe.core.readerupdate.UpdateInstaller
import com.stripe.core.readerupdate.UpdateInstallerImpl
import com.stripe.core.readerupdate.UpdateManager
import com.stripe.core.readerupdate.UpdatePackage
import com.stripe.core.readerupdate.UpdateSummary
import com.stripe.core.updater.Applicator
import com.stripe.core.updater.Ingester
import com.stripe.logging.terminal.log.LoggerFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Module
object CoreUpdateModule {

    /**
     * The logger is tagged with the UpdateInstaller interface class, not with the
     * UpdateInstallerImpl class that is actually built.
     */
    @Provides
    @Singleton
    fun provideUpdateInstaller(
        dispatcher: CoroutineDispatcher,
        bbposApplicator: Applicator<UpdatePackage, Flow<ProgressStatus>>,
        armadaIngester: Ingester<UpdateSummary, UpdatePackage>,
        loggerFactory: LoggerFactory,
    ): UpdateInstaller =
        UpdateInstallerImpl(
            dispatcher = dispatcher,
            bbposApplicator = bbposApplicator,
            armadaIngester = armadaIngester,
            logger = loggerFactory.create(UpdateInstaller::class),
        )

    @Provides
    @Singleton
    fun provideUpdateManager(): UpdateManager = UpdateManager()
}
