/*
 * Provides one PaymentMethodSpecsLoader, pointed at the tap-to-pay specs URI for this
 * application's package. It is given the app scope, the IO dispatcher, the content resolver and a
 * logger tagged with the loader class.
 */
package com.stripe.core.lpmuiplatform.dagger

import android.content.ContentResolver
import android.content.Context
import com.stripe.core.lpmuiplatform.PaymentMethodSpecsLoader
import com.stripe.core.lpmuiplatform.getTtpPaymentMethodSpecsUri
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.jvmcore.dagger.IO
import com.stripe.logging.terminal.log.LoggerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Interface modules hold only abstract bindings, so this provider sits in the companion.
 */
@Module
interface SdkPaymentMethodSpecsModule {
    /**
     * Singleton, so every injection shares one loader and whatever it holds; the JvmName fixes
     * this internal method's JVM name to the module-suffixed form.
     */
    companion object {
        /**
         * The specs come from the provider this app's tap-to-pay service serves, under its package
         * name.
         */
        @Provides
        @Singleton
        @JvmName("providePaymentMethodSpecsLoader\$core_modules_lpmuiplatform")
        internal fun providePaymentMethodSpecsLoader(
            @AppScope appScope: CoroutineScope,
            @IO io: CoroutineDispatcher,
            contentResolver: ContentResolver,
            loggerFactory: LoggerFactory,
            @ForApplication context: Context,
        ): PaymentMethodSpecsLoader = PaymentMethodSpecsLoader(
            uri = getTtpPaymentMethodSpecsUri(context.packageName),
            appScope = appScope,
            io = io,
            contentResolver = contentResolver,
            logger = loggerFactory.create(PaymentMethodSpecsLoader::class),
        )
    }
}
