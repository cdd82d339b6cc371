/*
 * Wraps the locale manager's first-supported-language lookup as a plain function value that
 * callers can hold.
 */
package com.stripe.paymentcollection

internal typealias FirstSupportedIso6391CodeReference = (List<String>) -> String?

internal fun getFirstSupportedIso6391CodeReference(localeManager: PaymentCollectionLocaleManager): FirstSupportedIso6391CodeReference = {
    codes ->
    localeManager.getFirstSupportedISO6391Code(codes)
}
