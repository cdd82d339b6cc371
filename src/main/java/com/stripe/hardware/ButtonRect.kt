package com.stripe.hardware

/** Where one PIN pad button sits on the screen; no caller reads a coordinate yet. */
class ButtonRect
