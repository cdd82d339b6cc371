package com.stripe.stripeterminal.internal.common.enum_

/**
 * The step a reader connection has reached.
 */
enum class ReaderConnectingStage {
    CONNECTING_TO_READER,
    ACTIVATING_READER,
    HANDLING_MANDATORY_UPDATES,
}
