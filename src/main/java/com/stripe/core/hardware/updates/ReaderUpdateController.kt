package com.stripe.core.hardware.updates

/** Runs reader software updates; no caller names a member yet. */
interface ReaderUpdateController
