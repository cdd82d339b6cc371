package com.stripe.core.bbpos

import com.stripe.core.hardware.updates.ReaderUpdateListener

/** Runs reader software updates through the OTA controller, reporting to [listener]. */
internal class BbposReaderUpdateController(
    private val otaController: BbposDeviceOtaController,
    private val listener: ReaderUpdateListener,
    private val otaListener: BbposOtaListener,
)
