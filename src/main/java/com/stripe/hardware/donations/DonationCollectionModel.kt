package com.stripe.hardware.donations

/** The screen asking the customer for a donation. */
class DonationCollectionModel
