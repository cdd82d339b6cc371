package com.stripe.hardware.tipping

/** The tip the reader's own tipping screen reports; no caller reads a member yet. */
class TipSelectionResult
