/*
 * Dagger module that supplies one shared BbposDeviceOtaController per singleton component, built
 * by wrapping the injected BBDeviceOTAController.
 */
package com.stripe.core.bbpos.dagger

import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController
import com.stripe.core.bbpos.BbposDeviceOtaController
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AndroidBbposDeviceOtaControllerModule {
    @Provides
    @Singleton
    fun provideBbposDeviceOtaController(controller: BBDeviceOTAController): BbposDeviceOtaController =
        BbposDeviceOtaController(controller)
}
