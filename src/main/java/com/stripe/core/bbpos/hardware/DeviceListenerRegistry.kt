package com.stripe.core.bbpos.hardware

/** Where device listeners register for the reader's callbacks; no caller names a member yet. */
interface DeviceListenerRegistry
