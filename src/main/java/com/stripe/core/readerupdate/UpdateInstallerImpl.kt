package com.stripe.core.readerupdate

import com.stripe.core.updater.Applicator
import com.stripe.core.updater.Ingester
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The [UpdateInstaller] CoreUpdateModule builds: it takes update packages in through
 * [armadaIngester] and applies them through [bbposApplicator]. How it installs is named nowhere, so
 * it has no members.
 */
class UpdateInstallerImpl(
    dispatcher: CoroutineDispatcher,
    bbposApplicator: Applicator<UpdatePackage, Flow<ProgressStatus>>,
    armadaIngester: Ingester<UpdateSummary, UpdatePackage>,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : UpdateInstaller
