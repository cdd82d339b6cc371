package com.stripe.barcodescanning.transform

/**
 * Turns the reader's barcode scanner models into the SDK's; no model is named yet.
 */
class BarcodeScannerModelTransformer
