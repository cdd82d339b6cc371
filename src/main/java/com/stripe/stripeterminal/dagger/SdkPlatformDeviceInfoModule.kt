package com.stripe.stripeterminal.dagger

import com.stripe.core.device.BuildValues
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderDeviceInfoFactory
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderPlatformDeviceInfo
import com.stripe.stripeterminal.internal.common.deviceinfo.TtpHardwareProvider
import dagger.Module
import dagger.Provides

@Module
internal object SdkPlatformDeviceInfoModule {

    /**
     * [TtpHardwareProvider] names no member yet, so nothing is read from [buildValues].
     */
    @Provides
    @JvmName("provideTtpHardwareProvider\$terminalsdk_internal_common_modules_sdkmanager")
    fun provideTtpHardwareProvider(buildValues: BuildValues): TtpHardwareProvider =
        object : TtpHardwareProvider {}

    /**
     * [ReaderPlatformDeviceInfo] names no member yet, so nothing is read from the status manager,
     * the tap-to-pay hardware or the reader device info factory.
     */
    @Provides
    @JvmName("provideReaderPlatformDeviceInfo\$terminalsdk_internal_common_modules_sdkmanager")
    fun provideReaderPlatformDeviceInfo(
        statusManager: TerminalStatusManager,
        ttpHardwareProvider: TtpHardwareProvider,
        readerDeviceInfoFactory: ReaderDeviceInfoFactory,
    ): ReaderPlatformDeviceInfo = object : ReaderPlatformDeviceInfo {}
}
