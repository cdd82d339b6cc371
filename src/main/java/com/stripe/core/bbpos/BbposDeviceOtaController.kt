package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController

/** Wraps the reader SDK's over-the-air update controller. */
class BbposDeviceOtaController(
    private val controller: BBDeviceOTAController,
)
