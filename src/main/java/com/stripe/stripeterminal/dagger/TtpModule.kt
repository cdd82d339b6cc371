/*
 * Builds the tap-to-pay part of the dependency graph: a real and a simulated TtpClient, a
 * TtpAdapter around each, and the pre-flight checks the clients run. Everything is gated on one
 * flag, computed once from the app's manifest. When the TtpService class is not declared, both
 * client providers return null, and the adapters built from them are null as well. The chain runs
 * from StrongBoxEnforcement through PreFlightKeyGenerator and PreFlightChecks into each client,
 * and then into createTtpAdapter. The flag and both clients are singletons, the pre-flight objects
 * are @Reusable, and the adapters and NfcAntennaLogger are unscoped.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.scottyab.rootbeer.RootBeer
import com.stripe.core.device.BuildValues
import com.stripe.cots.common.DefaultTtpClient
import com.stripe.cots.common.ExpiringValueFactory
import com.stripe.cots.common.NfcAntennaLogger
import com.stripe.cots.common.SimulatedTtpClient
import com.stripe.cots.common.TtpClient
import com.stripe.cots.common.TtpConnectionManager
import com.stripe.cots.common.compatibility.AndroidPreFlightKeyGenerator
import com.stripe.cots.common.compatibility.DefaultStrongBoxEnforcement
import com.stripe.cots.common.compatibility.PreFlightChecks
import com.stripe.cots.common.compatibility.PreFlightKeyGenerator
import com.stripe.cots.common.compatibility.StrongBoxEnforcement
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.dagger.IsTtpIncluded
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.localeconfig.LocaleConfigRepository
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.internal.common.ActiveConnectionTypeProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.SimulatorConfigurationRepository
import com.stripe.stripeterminal.internal.common.adapter.TtpAdapter
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.terminal.appinfo.ApplicationInformationProvider
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionLocaleRepository
import com.stripe.transaction.TransactionRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Suppress("TooManyFunctions")
@Module
internal class TtpModule {
    /**
     * Shared builder behind both adapter providers, so the real and simulated adapters differ only
     * in the client they wrap. A null client short-circuits the let and yields a null adapter, so
     * the manifest gate from the client providers carries through to every TtpAdapter consumer
     * without a second check.
     */
    private fun createTtpAdapter(
        applicationInformationProvider: ApplicationInformationProvider,
        ttpClient: TtpClient?,
        terminalStatusManager: TerminalStatusManager,
        activeConnectionTypeProvider: ActiveConnectionTypeProvider,
        featureFlagsRepository: FeatureFlagsRepository,
        appScope: CoroutineScope,
        nfcAntennaLogger: NfcAntennaLogger,
        settingsRepository: SettingsRepository,
        transactionRepository: TransactionRepository,
        expiringValueFactory: ExpiringValueFactory,
        sessionTokenRepository: SessionTokenRepository,
        localeConfigRepository: LocaleConfigRepository,
        transactionLocaleRepository: TransactionLocaleRepository,
        resourceRepository: ResourceRepository,
        loggerFactory: LoggerFactory,
    ): TtpAdapter? =
        ttpClient?.let {
            // The process lifecycle owner and the 60-second analytics timeout are fixed here
            // rather than taken from the graph, so both adapters always get the same values;
            // changing either means editing this call.
            TtpAdapter(
                applicationInformationProvider = applicationInformationProvider,
                ttpClient = it,
                terminalStatusManager = terminalStatusManager,
                activeConnectionTypeProvider = activeConnectionTypeProvider,
                featureFlagsRepository = featureFlagsRepository,
                appScope = appScope,
                nfcAntennaLogger = nfcAntennaLogger,
                processLifecycleOwner = ProcessLifecycleOwner.get(),
                analyticsTimeout = 60.toDuration(DurationUnit.SECONDS),
                settingsRepository = settingsRepository,
                transactionRepository = transactionRepository,
                expiringValueFactory = expiringValueFactory,
                sessionTokenRepository = sessionTokenRepository,
                localeConfigRepository = localeConfigRepository,
                transactionLocaleRepository = transactionLocaleRepository,
                resourceRepository = resourceRepository,
                ttpWrapperLogger = loggerFactory.create(TtpAdapter::class),
            )
        }

    /**
     * Singleton, so the real client and the TtpConnectionManager it owns are created once per
     * component and shared by every real TtpAdapter built from it.
     */
    @Provides
    @Singleton
    fun provideDefaultTtpClient(
        @ForApplication applicationContext: Context,
        @IsTtpIncluded isTtpIncluded: Boolean,
        preFlightChecks: PreFlightChecks,
        @IO dispatcher: CoroutineDispatcher,
        @AppScope appScope: CoroutineScope,
        loggerFactory: LoggerFactory,
        errorReporter: ErrorReporter,
    ): DefaultTtpClient? =
        if (isTtpIncluded) {
            // The real client binds the non-debug AIDL service. The connectionOwner keeps its logs
            // apart from the simulated client, which shares the same connection manager type.
            DefaultTtpClient(
                context = applicationContext,
                preFlightChecks = preFlightChecks,
                connectionManager =
                    TtpConnectionManager(
                        context = applicationContext,
                        dispatcher = dispatcher,
                        appScope = appScope,
                        loggerFactory = loggerFactory,
                        connectionOwner = "DefaultTtpClient",
                        isSimulated = false,
                        errorReporter = errorReporter,
                    ),
                logger = loggerFactory.create(DefaultTtpClient::class),
            )
        } else {
            // With no declared service there is nothing to bind to, so no client is built;
            // provideTtpAdapter then passes this null to createTtpAdapter and also returns null.
            null
        }

    /**
     * Singleton, so the package manager is queried once and both client providers read the same
     * answer.
     */
    @IsTtpIncluded
    @Provides
    @Singleton
    fun isTtpAdapterIncluded(
        @ForApplication context: Context,
    ): Boolean {
        // GET_SERVICES is required for packageInfo.services to be filled in; without that flag the
        // list would be empty and the check would always fail.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
        // The services array is null when the app declares no services, so orEmpty turns that case
        // into an empty list and a false result instead of a crash.
        val serviceClasses = packageInfo.services.orEmpty().map { it.name }

        // The match is on the exact fully qualified class name as merged into the manifest; a
        // service registered under any other class name does not enable tap to pay.
        return "com.stripe.cots.aidlservice.TtpService" in serviceClasses
    }

    /**
     * Unscoped, so each injection point gets its own NfcAntennaLogger, and each TtpAdapter built
     * here receives a separate instance.
     */
    @Provides
    fun provideNfcAntennaLogger(
        @ForApplication applicationContext: Context,
        buildValues: BuildValues,
        loggerFactory: LoggerFactory,
    ) = NfcAntennaLogger(applicationContext, buildValues.sdkInt, loggerFactory.create(NfcAntennaLogger::class))

    @Provides
    @Reusable
    fun providePreFlightChecks(
        @ForApplication applicationContext: Context,
        @AppScope appScope: CoroutineScope,
        buildValues: BuildValues,
        loggerFactory: LoggerFactory,
        keyGenerator: PreFlightKeyGenerator,
    ): PreFlightChecks {
        val rootBeer = RootBeer(applicationContext)
        // This turns off the root-detection library's own logging; the checks still report through
        // the PreFlightChecks logger passed below.
        rootBeer.logging = false
        return PreFlightChecks(
            applicationContext = applicationContext,
            appScope = appScope,
            rootBeer = rootBeer,
            sdkInt = buildValues.sdkInt,
            supportedAbis = buildValues.supportedAbis,
            keyGenerator = keyGenerator,
            logger = loggerFactory.create(PreFlightChecks::class),
        )
    }

    /**
     * Bound to the Android implementation, which is given the SDK level and the StrongBox policy
     * so that key generation during pre-flight can adapt to the device.
     */
    @Provides
    @Reusable
    fun providePreFlightKeyGenerator(
        @ForApplication applicationContext: Context,
        buildValues: BuildValues,
        strongBoxEnforcement: StrongBoxEnforcement,
        loggerFactory: LoggerFactory,
    ): PreFlightKeyGenerator =
        AndroidPreFlightKeyGenerator(
            context = applicationContext,
            sdkInt = buildValues.sdkInt,
            strongBoxEnforcement = strongBoxEnforcement,
            logger = loggerFactory.create(PreFlightKeyGenerator::class),
        )

    /**
     * Same construction as provideTtpAdapter, but it wraps the simulated client. It is null under
     * the same manifest condition, and it is unscoped, so each injection makes a new adapter
     * around the singleton simulated client.
     */
    @Provides
    fun provideSimulatedTtpAdapter(
        applicationInformationProvider: ApplicationInformationProvider,
        simulatedTtpClient: SimulatedTtpClient?,
        terminalStatusManager: TerminalStatusManager,
        activeConnectionTypeProvider: ActiveConnectionTypeProvider,
        featureFlagsRepository: FeatureFlagsRepository,
        @AppScope appScope: CoroutineScope,
        nfcAntennaLogger: NfcAntennaLogger,
        loggerFactory: LoggerFactory,
        settingsRepository: SettingsRepository,
        transactionRepository: TransactionRepository,
        expiringValueFactory: ExpiringValueFactory,
        sessionTokenRepository: SessionTokenRepository,
        localeConfigRepository: LocaleConfigRepository,
        transactionLocaleRepository: TransactionLocaleRepository,
        resourceRepository: ResourceRepository,
    ): TtpAdapter? =
        createTtpAdapter(
            applicationInformationProvider = applicationInformationProvider,
            ttpClient = simulatedTtpClient,
            terminalStatusManager = terminalStatusManager,
            activeConnectionTypeProvider = activeConnectionTypeProvider,
            featureFlagsRepository = featureFlagsRepository,
            appScope = appScope,
            nfcAntennaLogger = nfcAntennaLogger,
            settingsRepository = settingsRepository,
            transactionRepository = transactionRepository,
            expiringValueFactory = expiringValueFactory,
            sessionTokenRepository = sessionTokenRepository,
            localeConfigRepository = localeConfigRepository,
            transactionLocaleRepository = transactionLocaleRepository,
            resourceRepository = resourceRepository,
            loggerFactory = loggerFactory,
        )

    /**
     * Gated on the same flag as the real client, so the simulator is unavailable whenever the real
     * service is not declared. It gets its own TtpConnectionManager with isSimulated set to true.
     */
    @Provides
    @Singleton
    fun provideSimulatedTtpClient(
        @ForApplication applicationContext: Context,
        @IsTtpIncluded isTtpIncluded: Boolean,
        preFlightChecks: PreFlightChecks,
        simulatorConfigurationRepository: SimulatorConfigurationRepository,
        @IO dispatcher: CoroutineDispatcher,
        @AppScope appScope: CoroutineScope,
        loggerFactory: LoggerFactory,
        errorReporter: ErrorReporter,
    ): SimulatedTtpClient? =
        if (isTtpIncluded) {
            SimulatedTtpClient(
                preFlightChecks,
                // Reads the simulated card's EMV blob each time it is requested
                {
                    // The client is built once as a singleton, so passing a lambda instead of a
                    // value means card changes made later in the simulator configuration are still
                    // seen, rather than whatever was set at construction.
                    simulatorConfigurationRepository.simulatorConfiguration.simulatedCard.emvBlob
                        .blob
                },
                TtpConnectionManager(
                    context = applicationContext,
                    dispatcher = dispatcher,
                    appScope = appScope,
                    loggerFactory = loggerFactory,
                    connectionOwner = "SimulatedTtpClient",
                    isSimulated = true,
                    errorReporter = errorReporter,
                ),
            )
        } else {
            // This mirrors the real client's null branch, so provideSimulatedTtpAdapter also
            // returns null in that case.
            null
        }

    /**
     * Binds the interface to its default implementation. No scope is added here, so instance
     * sharing follows however DefaultStrongBoxEnforcement itself is provided.
     */
    @Provides
    fun provideStrongBoxEnforcement(defaultStrongBoxEnforcement: DefaultStrongBoxEnforcement): StrongBoxEnforcement =
        defaultStrongBoxEnforcement

    /**
     * The production adapter path: it wraps the singleton DefaultTtpClient, or returns null when
     * the manifest lacks the service. Because it is unscoped, each injection gets a fresh
     * TtpAdapter around the same client.
     */
    @Provides
    fun provideTtpAdapter(
        applicationInformationProvider: ApplicationInformationProvider,
        defaultTtpClient: DefaultTtpClient?,
        terminalStatusManager: TerminalStatusManager,
        activeConnectionTypeProvider: ActiveConnectionTypeProvider,
        featureFlagsRepository: FeatureFlagsRepository,
        @AppScope appScope: CoroutineScope,
        nfcAntennaLogger: NfcAntennaLogger,
        loggerFactory: LoggerFactory,
        settingsRepository: SettingsRepository,
        transactionRepository: TransactionRepository,
        expiringValueFactory: ExpiringValueFactory,
        sessionTokenRepository: SessionTokenRepository,
        localeConfigRepository: LocaleConfigRepository,
        transactionLocaleRepository: TransactionLocaleRepository,
        resourceRepository: ResourceRepository,
    ): TtpAdapter? =
        createTtpAdapter(
            applicationInformationProvider = applicationInformationProvider,
            ttpClient = defaultTtpClient,
            terminalStatusManager = terminalStatusManager,
            activeConnectionTypeProvider = activeConnectionTypeProvider,
            featureFlagsRepository = featureFlagsRepository,
            appScope = appScope,
            nfcAntennaLogger = nfcAntennaLogger,
            settingsRepository = settingsRepository,
            transactionRepository = transactionRepository,
            expiringValueFactory = expiringValueFactory,
            sessionTokenRepository = sessionTokenRepository,
            localeConfigRepository = localeConfigRepository,
            transactionLocaleRepository = transactionLocaleRepository,
            resourceRepository = resourceRepository,
            loggerFactory = loggerFactory,
        )
}
