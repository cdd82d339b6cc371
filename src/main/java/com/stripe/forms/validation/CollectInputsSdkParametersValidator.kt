package com.stripe.forms.validation

/**
 * Checks the parameters given to a collect-inputs call.
 */
class CollectInputsSdkParametersValidator
