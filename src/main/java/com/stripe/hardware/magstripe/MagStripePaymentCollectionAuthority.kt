package com.stripe.hardware.magstripe

/** Who authorises a swiped payment; no caller names one yet. */
enum class MagStripePaymentCollectionAuthority
