/*
 * Dagger module that wraps the system UsbManager for reader discovery.
 */
package com.stripe.stripeterminal.internal.common.dagger

import android.hardware.usb.UsbManager
import com.stripe.stripeterminal.internal.common.discovery.AndroidUsbManager
import dagger.Module
import dagger.Provides

@Module
internal object BbposDiscoveryModule {
    /**
     * Unscoped, so each injection builds a new wrapper.
     */
    @Provides
    fun provideAndroidUsbManager(usbManager: UsbManager): AndroidUsbManager = AndroidUsbManager(usbManager)
}
