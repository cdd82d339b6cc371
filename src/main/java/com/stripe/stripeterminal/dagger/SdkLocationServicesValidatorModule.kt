package com.stripe.stripeterminal.dagger

import android.content.Context
import android.location.LocationManager
import dagger.Module
import dagger.Provides

@Module
internal class SdkLocationServicesValidatorModule {
    @Provides
    fun provideLocationManager(context: Context): LocationManager =
        context.getSystemService(LocationManager::class.java)!!
}
