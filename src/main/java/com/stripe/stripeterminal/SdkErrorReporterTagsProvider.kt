package com.stripe.stripeterminal

import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.log.ErrorReporterTagsProvider
import kotlinx.coroutines.CoroutineScope

/**
 * The tags of the SDK's error reports, taken on [appScope] from the [terminalStatusManager]. Which
 * tags they are is named nowhere, so it gives none yet.
 */
internal class SdkErrorReporterTagsProvider(
    appScope: CoroutineScope,
    terminalStatusManager: TerminalStatusManager,
) : ErrorReporterTagsProvider
