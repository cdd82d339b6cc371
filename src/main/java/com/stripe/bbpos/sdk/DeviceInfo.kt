package com.stripe.bbpos.sdk

/** The reader's device information as the SDK reports it; passed on whole, no field is read. */
class DeviceInfo
