package com.stripe.stripeterminal.internal.common.terminalsession.polling

import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.polling.ReaderInfoPoller
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import kotlinx.coroutines.CoroutineScope

/**
 * The manager that is to poll the connected reader's battery and signal strength through
 * [readerInfoPoller], running the operations the two factories make on [terminalOperationExecutor].
 * ReaderPollingModule builds it; when polling starts and ends is named nowhere in the tree (its only
 * other caller is a merged lambda out of the build), so it has no members and polls nothing.
 */
class DefaultReaderPollingManager(
    batteryOperationFactory: Lazy<ReaderBatteryInfoOperationFactory>,
    rssiOperationFactory: Lazy<ReaderRssiInfoOperationFactory>,
    terminalOperationExecutor: Lazy<TerminalOperationExecutor>,
    readerInfoPoller: ReaderInfoPoller,
    statusManager: TerminalStatusManager,
    scope: CoroutineScope,
)
