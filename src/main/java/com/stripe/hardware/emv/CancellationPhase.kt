package com.stripe.hardware.emv

/** The stage of the transaction a cancellation stops the reader in. */
enum class CancellationPhase {
    COLLECTION,
}
