package com.stripe.core.bbpos.hardware.api

/** The commands sent to the reader through the BBPOS SDK; no caller names one yet. */
interface DeviceControllerWrapper
