package com.sdk.execution

/** What the reader's screen shows for a step node. */
enum class UiStatus {
    ERROR,

    /** The card has been read: it can be removed. */
    CARD_READ
}
