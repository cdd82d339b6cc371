package com.stripe.stripeterminal.internal.common.adapter

/** The reader SDK's device listener as the terminal adapter holds it; no caller names a member of its own. */
interface TerminalSdkDeviceListenerWrapper
