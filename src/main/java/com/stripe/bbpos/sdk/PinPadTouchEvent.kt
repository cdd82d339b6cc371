package com.stripe.bbpos.sdk

/** A touch on the accessible PIN pad; passed on whole, no field is read. */
class PinPadTouchEvent
