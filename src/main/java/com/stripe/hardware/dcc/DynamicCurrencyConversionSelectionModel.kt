package com.stripe.hardware.dcc

/** The screen offering the cardholder to pay in their own currency. */
class DynamicCurrencyConversionSelectionModel
