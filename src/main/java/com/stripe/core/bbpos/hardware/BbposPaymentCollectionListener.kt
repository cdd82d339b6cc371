package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper

/** The payment collection side of the reader: it hears every device callback the SDK wrapper forwards. */
interface BbposPaymentCollectionListener : DeviceListenerWrapper
