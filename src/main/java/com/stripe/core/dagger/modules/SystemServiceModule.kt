/*
 * Provides the camera and sensor services of the application context, cast to their types.
 */
package com.stripe.core.dagger.modules

import android.content.Context
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import com.stripe.jvmcore.dagger.ForApplication
import dagger.Module
import dagger.Provides

@Module
object SystemServiceModule {
    /**
     * The non-null cast makes a missing service throw here, at injection time.
     */
    @Provides
    fun provideCameraManager(@ForApplication context: Context): CameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    @Provides
    fun provideSensorManager(@ForApplication context: Context): SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
}
