package com.stripe.core.hardware.updates

/** Hears how a reader software update goes; no caller names a callback yet. */
interface ReaderUpdateListener
