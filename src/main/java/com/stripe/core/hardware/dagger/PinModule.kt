/*
 * Supplies a PinButtonsRepository to Dagger, needing no dependencies of its own.
 */
package com.stripe.core.hardware.dagger

import com.stripe.core.hardware.paymentcollection.PinButtonsRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object PinModule {

    /**
     * Singleton scope shares one instance per component.
     */
    @Singleton
    @Provides
    fun providePinButtonsRepository() = PinButtonsRepository()
}
