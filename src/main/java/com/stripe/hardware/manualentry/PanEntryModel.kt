package com.stripe.hardware.manualentry

/** The card number entry screen of manual entry. */
class PanEntryModel : ManualEntryModel()
