/*
 * Groups the transaction qualifiers with kernel, reader and terminal settings into one immutable
 * value, with equality from the data class.
 */
package com.lorlatec.config

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.lorlatec.format.DebugFormatter
import com.lorlatec.reader.ReaderSettings
import com.lorlatec.terminal.TerminalSettings

data class KernelConfiguration(
        val transactionQualifiers: TerminalTransactionQualifiers,
        val kernelSettings: KernelSettings,
        val readerSettings: ReaderSettings,
        val terminalSettings: TerminalSettings
) {
    /**
     * The text comes from DebugFormatter rather than the generated data-class form.
     */
    override fun toString(): String = DebugFormatter.format(this)
}
