package com.stripe.core.hardware.updates

/** Runs reader configuration updates; no caller names a member yet. */
interface ReaderConfigurationUpdateController
