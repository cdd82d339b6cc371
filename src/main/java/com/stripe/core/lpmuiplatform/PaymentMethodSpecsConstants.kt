/*
 * Builds content-provider URIs for payment method specs.
 */
package com.stripe.core.lpmuiplatform

import android.content.ContentResolver
import androidx.core.net.toUri

private val UPDATER_PAYMENT_METHOD_SPECS_URI =
    "${ContentResolver.SCHEME_CONTENT}://com.stripe.updater.lpmuiplatform.paymentmethodspecsprovider"
        .toUri()

internal fun getTtpPaymentMethodSpecsUri(packageName: String) =
    "${ContentResolver.SCHEME_CONTENT}://${packageName}.lpmuiplatform.paymentmethodspecsprovider"
        .toUri()
