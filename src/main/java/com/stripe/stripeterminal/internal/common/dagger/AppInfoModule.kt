package com.stripe.stripeterminal.internal.common.dagger

import android.content.Context
import com.stripe.stripeterminal.internal.common.deviceinfo.DeviceUuidSharedPrefsProvider
import dagger.Module
import dagger.Provides

@Module
internal class AppInfoModule {

    /**
     * [DeviceUuidSharedPrefsProvider] names no member yet, so nothing is read from [context].
     */
    @Provides
    @JvmName("provideDeviceUuidSharedPrefsProvider\$terminalsdk_internal_common_modules_common")
    fun provideDeviceUuidSharedPrefsProvider(context: Context): DeviceUuidSharedPrefsProvider =
        object : DeviceUuidSharedPrefsProvider {}
}
