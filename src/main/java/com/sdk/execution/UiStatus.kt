package com.sdk.execution

/** What the reader's screen shows for a step node. */
enum class UiStatus {
    ERROR
}
