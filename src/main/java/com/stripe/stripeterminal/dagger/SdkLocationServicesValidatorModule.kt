/*
 * Provides the location services validator by getting the system location manager from the context
 * and handing it, with the build values, to the terminal implementation.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import android.location.LocationManager
import com.stripe.core.device.BuildValues
import com.stripe.stripeterminal.internal.common.introspection.LocationServicesValidator
import com.stripe.stripeterminal.internal.common.introspection.TerminalLocationServicesValidator
import dagger.Module
import dagger.Provides

@Module
internal class SdkLocationServicesValidatorModule {
    /**
     * The non-null assertion throws at injection time if the context has no location manager.
     */
    @Provides
    fun provideLocationManager(context: Context): LocationManager =
        context.getSystemService(LocationManager::class.java)!!

    @Provides
    fun provideTerminalLocationServicesValidator(
        locationManager: LocationManager,
        buildValues: BuildValues,
    ): LocationServicesValidator = TerminalLocationServicesValidator(locationManager, buildValues)
}
