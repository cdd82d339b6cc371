package com.stripe.core.bbpos.hardware.api

/** How writing a terminal setting on the reader went; no caller names a constant yet. */
enum class TerminalSettingStatus
