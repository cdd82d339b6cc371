package com.stripe.hardware.manualentry

/** What the manual entry screen hands back; no caller reads a member yet. */
class ManualEntryResult
