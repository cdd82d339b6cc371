package com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform

import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.lpmuiplatform.PaymentMethodSpecsRepository

/**
 * Gives next-action images from the payment method specs the [settingsRepository] and the
 * [paymentMethodSpecsRepository] hold; no image is asked for yet.
 */
internal class DefaultNextActionsImageProvider(
    private val settingsRepository: SettingsRepository,
    private val paymentMethodSpecsRepository: PaymentMethodSpecsRepository,
) : NextActionsImageProvider
