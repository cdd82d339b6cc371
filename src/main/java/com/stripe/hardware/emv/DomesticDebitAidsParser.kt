package com.stripe.hardware.emv

/** Reads the domestic debit AIDs out of the reader's configuration; no caller names a member yet. */
interface DomesticDebitAidsParser
