/*
 * Carries a list of language strings as a hardware listener event.
 */
package com.stripe.paymentcollection

internal data class RequestSelectLanguageEvent(val languages: List<String>) : HardwareListenerEvent()
