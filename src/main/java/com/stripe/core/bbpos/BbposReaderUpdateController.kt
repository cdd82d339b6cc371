package com.stripe.core.bbpos

import com.stripe.core.hardware.updates.ReaderUpdateController
import com.stripe.core.hardware.updates.ReaderUpdateListener

/** The BBPOS [ReaderUpdateController]: runs reader software updates through the OTA controller, reporting to [listener]. */
internal class BbposReaderUpdateController(
    private val otaController: BbposDeviceOtaController,
    private val listener: ReaderUpdateListener,
    private val otaListener: BbposOtaListener,
) : ReaderUpdateController
