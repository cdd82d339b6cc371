/*
 * Common sealed base for results returned by manual entry screens.
 */
package com.stripe.giftcards

sealed class GiftCardManualEntryScreenResult
