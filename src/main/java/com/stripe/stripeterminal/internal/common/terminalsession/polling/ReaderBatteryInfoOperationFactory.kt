package com.stripe.stripeterminal.internal.common.terminalsession.polling

/**
 * Makes the operations that read the connected reader's battery level. Only its type is named
 * (ReaderPollingModule hands one to the polling manager); no caller names a member, and the
 * battery operation it makes is not in the tree.
 */
interface ReaderBatteryInfoOperationFactory
