/*
 * Holds one of eleven operations, chosen by kind, over a fixed tag and message. Kind 0 treats arg
 * as KioskSettings and returns a copy with tag's field mode set to message. Every other kind
 * passes tag, message and arg, cast to LogWriter, to a logging call.
 */
package be.zallelin.kiosk.kiosk

import com.stripe.logwriter.AndroidLog
import com.stripe.logwriter.LogWriter
import com.stripe.logwriter.TerminalLogWriter

internal class LogWriterFunction(
    private val kind: Int,
    private val tag: String,
    private val message: String,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            var settings = arg as KioskSettings
            // Only configurable fields change mode; some of them may never be required.
            if (KioskSettings.CONFIGURABLE_FIELDS.contains(tag)) {
                // Example: if tag is in NON_REQUIRABLE_FIELDS and the message is "required", the
                // update is skipped and the settings come back unchanged. Any other message is
                // stored.
                if (!KioskSettings.NON_REQUIRABLE_FIELDS.contains(tag) || message != "required") {
                    settings = settings.copy(fieldModes = settings.fieldModes + (tag to message))
                }
            }
            settings
        }
        1 -> AndroidLog.d(tag, message, arg as LogWriter)
        2 -> AndroidLog.b(tag, message, arg as LogWriter)
        3 -> AndroidLog.e(tag, message, arg as LogWriter)
        4 -> AndroidLog.a(tag, message, arg as LogWriter)
        5 -> AndroidLog.c(tag, message, arg as LogWriter)
        6 -> TerminalLogWriter.g(tag, message, arg as LogWriter)
        7 -> TerminalLogWriter.e(tag, message, arg as LogWriter)
        8 -> TerminalLogWriter.b(tag, message, arg as LogWriter)
        9 -> TerminalLogWriter.a(tag, message, arg as LogWriter)
        else -> TerminalLogWriter.d(tag, message, arg as LogWriter)
    }
}
