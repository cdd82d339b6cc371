/*
 * Dagger module that builds a single BbposReaderUpdateController per singleton component from the
 * injected OTA controller, reader update listener and OTA listener, so every consumer shares the
 * same update controller.
 */
package com.stripe.core.bbpos.dagger

import com.stripe.core.bbpos.BbposDeviceOtaController
import com.stripe.core.bbpos.BbposOtaListener
import com.stripe.core.bbpos.BbposReaderUpdateController
import com.stripe.core.hardware.updates.ReaderUpdateListener
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object SharedBbposUpdateModule {
    @Provides
    @Singleton
    internal fun provideUpdateController(
        otaController: BbposDeviceOtaController,
        listener: ReaderUpdateListener,
        otaListener: BbposOtaListener
    ): BbposReaderUpdateController =
        BbposReaderUpdateController(otaController, listener, otaListener)
}
