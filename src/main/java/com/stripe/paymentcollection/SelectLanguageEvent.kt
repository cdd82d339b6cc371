/*
 * Carries one selected language string as a hardware event.
 */
package com.stripe.paymentcollection

internal data class SelectLanguageEvent(val language: String) : HardwareEvent()
