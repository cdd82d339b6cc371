package com.stripe.paymentcollection

import com.stripe.core.locale.LocaleManager

/**
 * The locale manager a payment collection asks for the languages it supports: the SDK's one.
 */
internal typealias PaymentCollectionLocaleManager = LocaleManager
