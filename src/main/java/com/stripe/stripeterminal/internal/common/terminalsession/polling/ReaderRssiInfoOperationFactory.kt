package com.stripe.stripeterminal.internal.common.terminalsession.polling

/**
 * Makes the operations that read the connected reader's signal strength
 * ([ReaderRssiInfoPollingOperation]). Only its type is named (ReaderPollingModule hands one to the
 * polling manager); no caller names a member.
 */
interface ReaderRssiInfoOperationFactory
