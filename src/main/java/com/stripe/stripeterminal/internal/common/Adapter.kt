package com.stripe.stripeterminal.internal.common

import com.stripe.stripeterminal.internal.common.enum_.AdapterType

/**
 * The link between the Terminal's session operations and one kind of reader ([adapterType]).
 * Each member runs on the operation thread and reports a failure by throwing a
 * TerminalException.
 */
internal abstract class Adapter {
    abstract fun adapterType(): AdapterType

    /** Reads the connected reader's signal strength. */
    abstract fun requestReaderRssiInfo(): Int
}
