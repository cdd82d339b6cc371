/*
 * Builds the SDK's public facade on top of collaborators that its property initializers create
 * once per instance. Each public call wraps its arguments and those shared collaborators in an
 * operation object and hands it to a TerminalOperationExecutor, which runs it on the executor from
 * TerminalSdkManager; results go back through the caller's callback. Status reads such as
 * connectionStatus go straight to a TerminalStatusManager, which also holds the application's
 * listener. Property initializers run top to bottom, so one that uses another property during
 * construction must stay below it, while methods and lambdas read properties only when they are
 * called.
 */
package com.stripe.stripeterminal

import android.content.Context
import android.location.LocationManager
import com.squareup.wire.WireEnum
import com.stripe.cancelintent.CancelIntentManager
import com.stripe.core.device.DefaultBuildValuesFactory
import com.stripe.discoverreaders.EnsureSingleDiscoverOperation
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider
import com.stripe.jvmcore.storage.SharedPrefs
import com.stripe.logging.terminal.log.DefaultTraceManager
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.loggingmodels.ComponentHealthMetricTimer
import com.stripe.offlinemode.helpers.OfflineConfigHelper
import com.stripe.paymentcollection.metrics.DefaultCardChoiceSelectionLogger
import com.stripe.offlinemode.helpers.OfflineSessionManager
import com.stripe.offlinemode.simoffline.SimulatedOfflineModeRepository
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import com.stripe.stripeterminal.dagger.ConnectionTokenModule
import com.stripe.stripeterminal.dagger.DefaultConnectionTokenManagementModule
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.CustomerCancellation
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.EasyConnectConfiguration
import com.stripe.stripeterminal.external.models.NetworkStatus
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.activation.ActivationAuthType
import com.stripe.stripeterminal.internal.common.adapter.PaymentCollectionCoordinatorWrapper
import com.stripe.stripeterminal.internal.common.adapter.SimulatedTapToPayAdapter
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.adapter.requireOnlineOrOfflineId
import com.stripe.stripeterminal.internal.common.api.AndroidGeolocationUpdateListener
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.callable.AndroidSdkProxyReaderListenerFactory
import com.stripe.stripeterminal.internal.common.introspection.TerminalLocationServicesValidator
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.DefaultActivationAuthRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.LocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.PaymentNetworkResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ReaderActivationListener
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.CompositeOperation
import com.stripe.stripeterminal.internal.common.terminalsession.Confirmable
import com.stripe.stripeterminal.internal.common.terminalsession.ExternalOperation
import com.stripe.stripeterminal.internal.common.terminalsession.InternalOperation
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalRunnable
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.UpdatePaymentIntentParamRepository
import com.stripe.stripeterminal.internal.common.terminalsession.activate.ActivateReaderOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.activate.TerminalSessionReaderActivator
import com.stripe.stripeterminal.internal.common.terminalsession.cancelable
import com.stripe.stripeterminal.internal.common.terminalsession.connect.ConnectReaderOperation
import com.stripe.stripeterminal.internal.common.terminalsession.connect.ConnectReaderOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.connect.ReconnectReaderOperation
import com.stripe.stripeterminal.internal.common.terminalsession.discovery.DiscoverReadersOperation
import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.NextActionsImageProvider
import com.stripe.stripeterminal.internal.common.terminalsession.payment.CollectPaymentMethodOperation
import com.stripe.stripeterminal.internal.common.terminalsession.payment.ConfirmPaymentIntentOperation
import com.stripe.stripeterminal.internal.common.terminalsession.payment.PaymentMethodSelectionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.reset.DefaultResetPaymentStateRepository
import com.stripe.stripeterminal.internal.common.terminalsession.reset.ResetPaymentStateOperationFactory
import com.stripe.stripeterminal.internal.common.validators.CollectPaymentMethodOperationValidator
import com.stripe.stripeterminal.internal.common.validators.DefaultTipEligibleValidator
import com.stripe.stripeterminal.internal.common.validators.PermissionsValidator
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.ChargeAttemptManager
import com.stripe.transaction.DefaultSettingsRepository
import com.stripe.transaction.CancelableOperationEventListener
import com.stripe.transaction.dagger.CoreTransactionModule
import com.stripe.uuid.DefaultUuidGenerator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The entry point of the reader SDK. [initTerminal] makes the one instance and [getInstance]
 * returns it. Every call is a session operation, queued on the SDK's thread and run one at a
 * time, that reports through its callback; operations that can be stopped return a [Cancelable].
 */
class Terminal internal constructor(
    context: Context,
    private val permissionsValidator: PermissionsValidator,
    @Volatile private var tokenProvider: ConnectionTokenProvider,
    listener: TerminalListener,
) {
    /**
     * Holds the application's listener, which setProviders can replace, and the reader, connection
     * and payment status that the getters below read on each access.
     */
    private val statusManager = TerminalStatusManager(listener)

    /** The reader the Terminal is connected to, or null. */
    val connectedReader: Reader?
        get() = statusManager.activeReader.takeIf { connectionStatus == ConnectionStatus.CONNECTED }

    /**
     * Never cached, so it reflects the status manager at the moment of reading; connectedReader
     * depends on it, so a reader the manager holds while connecting or disconnecting reads as null
     * there.
     */
    val connectionStatus: ConnectionStatus
        get() = statusManager.connectionStatus

    /**
     * Read fresh from the status manager; the exception handler below calls endPaymentFlow on that
     * same manager when an operation fails.
     */
    val paymentStatus: PaymentStatus
        get() = statusManager.paymentStatus

    /**
     * Called by TerminalSdkManager.init when the Terminal already exists; the new token provider
     * takes effect through the wrapper in connectionTokenRepository, which rereads this field on
     * every fetch.
     */
    internal fun setProviders(tokenProvider: ConnectionTokenProvider, listener: TerminalListener) {
        this.tokenProvider = tokenProvider
        statusManager.terminalListener = listener
    }

    /**
     * One logger for the Terminal, reused by every TerminalOperation, the activation operations
     * and the component health timers.
     */
    private val logger = TerminalSdkManager.loggerFactory.create(Terminal::class)

    private val proxyReaderListenerFactory = AndroidSdkProxyReaderListenerFactory(TerminalSdkManager.loggerFactory)

    /**
     * Shared by every operation built here, internal and external, so they all work against the
     * same session state.
     */
    private val repository = TerminalSessionRepository(logger)

    /**
     * Backed by the executor from TerminalSdkManager, which is a single thread.
     */
    private val executor = TerminalOperationExecutor(repository, TerminalSdkManager.operationExecutor)

    /** A failed operation ends the payment flow it was in. */
    private val exceptionHandler = TerminalOperationExceptionHandler { statusManager.endPaymentFlow() }

    /**
     * Discovers the reader [config] describes and connects the first one found. Connecting
     * needs a connection token from the application's [ConnectionTokenProvider].
     */
    fun easyConnect(config: EasyConnectConfiguration, callback: ReaderCallback): Cancelable {
        // Carries the discovered reader from the discovery listener to the connect step; an atomic
        // reference makes a write from the thread that reports discoveries visible to the thread
        // that later runs the connect.
        val discovered = AtomicReference<Reader>()
        val discover = DiscoverReadersOperation(
            config.discoveryConfiguration,
            object : DiscoveryListener {
                override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
                    // Each non-empty update overwrites the choice with its first reader, and an
                    // empty update leaves it unchanged; for updates [A, B], [], [C] the connect
                    // step would get C.
                    readers.firstOrNull()?.let(discovered::set)
                }
            },
            ensureSingleDiscoverOperation,
            backgroundScope,
            statusManager,
            adapter,
            proxyResourceRepository,
            chargeAttemptManager,
            transactionRepository,
            exceptionHandler,
            logger,
            repository,
            locationValidator,
            permissionsValidator,
            locationUpdateListener,
            object : Callback {
                // Discovery success is not passed on, because the caller's callback gets its one
                // result from the connect step; a discovery failure goes straight to that
                // callback.
                override fun onSuccess() = Unit

                override fun onFailure(e: TerminalException) = callback.onFailure(e)
            },
        )
        // Wrapped in lazy so the reader is read only when the connect step first asks for it, not
        // when easyConnect is called, when the reference is still empty.
        val connect = ConnectReaderOperation(
            lazy {
                // If no discovery update carried a reader before this point, the connect step gets
                // a TerminalException with UNEXPECTED_SDK_ERROR instead of a reader.
                discovered.get() ?: throw TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "No reader was discovered.")
            },
            config.connectionConfiguration,
            exceptionHandler,
            logger,
            repository,
            statusManager,
            readerActivator,
            offlineSessionManager,
            sessionTokenRepository,
            adapter,
            traceManager,
            readerSession,
            executor,
            proxyReaderListenerFactory,
            connectReaderOperationFactory,
            activateReaderOperationFactory,
            disconnectReasonRepository,
            readerActivationListener,
            backgroundScope,
            proxyResourceRepository,
            chargeAttemptManager,
            locationValidator,
            locationUpdateListener,
            callback,
        )
        // Both steps are queued as one operation named "easyConnect", and the caller gets the
        // composite's cancelable as the single handle for the whole flow.
        return enqueue(CompositeOperation.Cancelable(listOf(discover, connect), "easyConnect")).cancelable
    }

    /** Disconnects the connected reader; succeeds also when none is connected. */
    fun disconnectReader(callback: Callback) {
        // No Cancelable is returned, and the result reaches the caller only through callback.
        enqueue(DisconnectReaderOperation(callback))
    }

    /** Fetches the PaymentIntent that [clientSecret] belongs to. */
    fun retrievePaymentIntent(clientSecret: String, callback: PaymentIntentCallback) {
        // The client secret is passed on as given; the lookup itself happens later, when the
        // queued operation runs.
        enqueue(RetrievePaymentIntentOperation(clientSecret, callback))
    }

    /** Waits for the customer's card on the connected reader and attaches it to [intent]. */
    fun collectPaymentMethod(intent: PaymentIntent, callback: PaymentIntentCallback): Cancelable =
        enqueue(
            CollectPaymentMethodOperation(
                intent,
                skipTipping = false,
                skipDonation = false,
                manualEntry = false,
                motoConfiguration = null,
                updatePaymentIntent = false,
                tipEligibleAmount = null,
                customerCancellation = CustomerCancellation.ENABLE_IF_AVAILABLE,
                requestDynamicCurrencyConversion = false,
                surchargeNotice = null,
                allowRedisplay = null,
                giftCardBrand = null,
                onApiErrorCallback = {},
                callback,
                adapter,
                proxyResourceRepository,
                transactionRepository,
                statusManager,
                permissionsValidator,
                locationValidator,
                cancelIntentManager,
                featureFlagsProvider,
                offlineConfigHelper,
                { NetworkStatus.ONLINE },
                settingsRepository,
                chargeAttemptManager,
                tipEligibleValidator,
                CollectPaymentMethodOperationValidator(),
                updatePaymentIntentParamRepository,
                paymentMethodSelectionHandler,
                exceptionHandler,
                logger,
                repository,
                executor,
                resetPaymentStateOperationFactory,
                backgroundScope,
            )
        ).cancelable

    /** Authorises [intent] with the payment method collected for it. */
    fun confirmPaymentIntent(intent: PaymentIntent, callback: PaymentIntentCallback): Cancelable =
        enqueue(
            ConfirmPaymentIntentOperation(
                object : Confirmable<PaymentIntent> {
                    override val intent = intent
                    // Computed once, when this object is built inside confirmPaymentIntent on the
                    // caller's thread, so anything requireOnlineOrOfflineId throws reaches the
                    // caller directly and nothing gets queued.
                    override val uniqueId = intent.requireOnlineOrOfflineId()
                },
                null,
                null,
                null,
                null,
                callback,
                featureFlagsProvider,
                transactionRepository,
                settingsRepository,
                adapter,
                resourceRepository,
                statusManager,
                updatePaymentIntentParamRepository,
                cancelIntentManager,
                exceptionHandler,
                logger,
                repository,
                componentHealthLogger,
                nextActionsImageProvider,
                apiClient,
                proxyResourceRepository,
                backgroundScope,
                sessionTokenRepository,
            )
        ).cancelable

    /**
     * Returns the operation it was given, so callers can read its cancelable after queueing it;
     * the generic type keeps that member visible without a cast.
     */
    private fun <T : TerminalRunnable> enqueue(operation: T): T =
        operation.also { executor.enqueueOperation(it) }

    /**
     * Fetches connection tokens from the application's current [tokenProvider], on the SDK's token
     * thread, within its fetch timeout.
     */
    private val connectionTokenRepository = ConnectionTokenModule.provideDefaultConnectionTokenRepository(
        object : ConnectionTokenProvider {
            // Reads the volatile tokenProvider on every fetch instead of capturing it, so a
            // provider installed by setProviders serves the next fetch even though the repository
            // is built only once.
            override fun fetchConnectionToken(callback: ConnectionTokenCallback) =
                tokenProvider.fetchConnectionToken(callback)
        },
        DefaultConnectionTokenManagementModule.provideEpochProvider(),
        DefaultConnectionTokenManagementModule.provideSingleThreadExecutorService(),
        TerminalSdkManager.loggerFactory,
        DefaultConnectionTokenManagementModule.provideConnectionTokenFetchTimeoutMs(),
    )

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope, and
     * Dispatchers.IO runs them on the shared IO pool; the scope goes to the discovery, connection,
     * collection and confirmation operations.
     */
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Component timers end as lines of the Terminal log. */
    private val componentHealthLogger = object : ComponentHealthLogger {
        // Each call returns a new timer; only the event's class and name, the result and the
        // elapsed time reach the log.
        override fun <E> startTimer(
            clientMessage: Class<E>,
            eventName: E,
            maxExpectedDuration: Duration,
            tags: Map<String, String>?,
        ): ComponentHealthMetricTimer where E : Enum<E>, E : WireEnum {
            // Taken when the timer starts, and each call to end measures from this one point, so a
            // timer ended twice logs two growing durations.
            val start = System.nanoTime()
            return object : ComponentHealthMetricTimer {
                // Integer division turns nanoseconds into whole milliseconds, so 2_700_000 ns logs
                // as 2 ms; the tags passed to end are not written.
                override fun end(result: ComponentHealthResultCodes, tags: Map<String, String>) = logger.i(
                    "${clientMessage.simpleName}.$eventName ended $result after ${(System.nanoTime() - start) / 1_000_000} ms"
                )
            }
        }
    }

    /** The tap-to-pay reader of this device; its collections run through the payment collection. */
    private val adapter: Adapter = SimulatedTapToPayAdapter(
        PaymentCollectionCoordinatorWrapper(TerminalSdkManager.loggerFactory, DefaultCardChoiceSelectionLogger(componentHealthLogger)),
    )

    /**
     * Handed only to discovery, which here runs only through easyConnect.
     */
    private val ensureSingleDiscoverOperation = EnsureSingleDiscoverOperation()

    private val chargeAttemptManager = ChargeAttemptManager()

    /**
     * Kept in this application's private SharedPreferences file named by SETTINGS_PREFERENCES, so
     * the settings outlive the process; the transaction repository and the collect and confirm
     * operations share it.
     */
    private val settingsRepository =
        DefaultSettingsRepository(SharedPrefs(context.getSharedPreferences(SETTINGS_PREFERENCES, Context.MODE_PRIVATE)))

    /**
     * The listener object overrides nothing, so it relies on the interface's own member bodies.
     */
    private val transactionRepository = CoreTransactionModule.provideDefaultTransactionRepository(
        settingsRepository,
        object : CancelableOperationEventListener {},
        TerminalSdkManager.loggerFactory,
    )

    /** Stripe's API. */
    private val apiClient: ApiClient = PaymentNetwork

    /**
     * Confirmation gets this directly as well as through the proxy below; the other operations get
     * only the proxy.
     */
    private val resourceRepository: ResourceRepository = PaymentNetworkResourceRepository()

    /**
     * Built from resourceRepository during construction, so that property must stay declared above
     * this one.
     */
    private val proxyResourceRepository = ProxyResourceRepository(resourceRepository)

    private val updatePaymentIntentParamRepository = UpdatePaymentIntentParamRepository()

    private val cancelIntentManager = CancelIntentManager()

    /** No reader feature flag is turned on for this application. */
    private val featureFlagsProvider = object : ReaderFeatureFlagsProvider {
        // One default ReaderFeatureFlags, made once and returned on every read.
        override val featureFlags = ReaderFeatureFlags()
    }

    /**
     * Uses only the interface's default members.
     */
    private val nextActionsImageProvider = object : NextActionsImageProvider {}

    /** Offline payments are not set up for this application. */
    private val offlineConfigHelper = object : OfflineConfigHelper {
        // Both flags are constants, so no setting or server answer can turn them on for this
        // instance.
        override val isOfflineModeEnabled = false
        override val isDeferredAuthorizationCountry = false
    }

    private val tipEligibleValidator = DefaultTipEligibleValidator(TerminalSdkManager.loggerFactory)

    /**
     * Reads from the same transaction repository that the collect operation gets.
     */
    private val paymentMethodSelectionHandler = PaymentMethodSelectionHandler(transactionRepository)

    /**
     * Reset operations share the Terminal's logger, session repository and status manager; the
     * reset repository draws its ids from a new UUID generator.
     */
    private val resetPaymentStateOperationFactory = ResetPaymentStateOperationFactory(
        logger,
        repository,
        statusManager,
        DefaultResetPaymentStateRepository(DefaultUuidGenerator()),
    )

    /**
     * The !! makes construction throw NullPointerException if the system returns no
     * LocationManager, so no Terminal is made in that case.
     */
    private val locationManager = context.getSystemService(LocationManager::class.java)!!

    /**
     * Shares this LocationManager with the update listener below; the validator goes to discovery,
     * connection and collection.
     */
    private val locationValidator = TerminalLocationServicesValidator(locationManager, DefaultBuildValuesFactory.create())

    private val locationUpdateListener = AndroidGeolocationUpdateListener(context, locationManager)

    /**
     * Shared by the reader session and the activation auth repository, which reads its
     * configuration's sdkOfflineMode each time it asks rather than once here.
     */
    private val simulatedOfflineModeRepository = SimulatedOfflineModeRepository()

    /**
     * Built from adapter and the repository above during construction, so both must stay declared
     * before it.
     */
    private val readerSession = ReaderSession(adapter, simulatedOfflineModeRepository)

    /**
     * Shared by the connect operation and every reconnect operation the factory below makes.
     */
    private val disconnectReasonRepository = DisconnectReasonRepository()

    /**
     * Given to the connect and confirm operations, and set to null by the activation listener when
     * a reader disconnects.
     */
    private val sessionTokenRepository = SessionTokenRepository()

    private val traceManager = DefaultTraceManager()

    /**
     * Activations use a new connection token, or else the local session token kept from an
     * earlier activation of the same reader in this process.
     */
    private val readerActivator = TerminalSessionReaderActivator(
        adapter,
        DefaultActivationAuthRepository(
            connectionTokenRepository,
            object : LocalSessionTokenRepository {
                // Keys pair a serial number with a device type, so one serial number under two
                // device types keeps two tokens; the map lives only in memory and starts empty in
                // each process.
                private val tokens = ConcurrentHashMap<Pair<String, DeviceType>, String>()

                // Null when no token was stored for that pair.
                override suspend fun getToken(serialNumber: String, deviceType: DeviceType) =
                    tokens[serialNumber to deviceType]

                override suspend fun storeToken(serialNumber: String, deviceType: DeviceType, token: String) {
                    // Overwrites any earlier token for the same pair; entries are never removed
                    // here.
                    tokens[serialNumber to deviceType] = token
                }
            },
            { simulatedOfflineModeRepository.configuration.sdkOfflineMode },
            TerminalSdkManager.loggerFactory,
        ),
    )

    /** This device's connectivity isn't watched: an activation left for later runs at once. */
    private val offlineSessionManager = object : OfflineSessionManager {
        // Runs activate at once on the calling thread and returns only after it finishes.
        override fun activateReaderWhenOnline(activate: () -> Unit) = activate()
    }

    /**
     * Each call builds a new internal operation that activates the given reader with the given
     * config when it runs.
     */
    private val activateReaderOperationFactory = ActivateReaderOperationFactory { reader, config ->
        object : InternalOperation(logger, repository) {
            override fun run() {
                // The base run happens before the activation starts.
                super.run()
                try {
                    // Lets the activator use a connection token or a stored local session token; a
                    // TerminalException thrown here skips onSuccess.
                    readerActivator.activateReaderAndProcessActivation(
                        ActivationAuthType.CONNECTION_TOKEN_OR_LOCAL_SESSION_TOKEN,
                        reader,
                        config,
                    )
                    onSuccess()
                } catch (e: TerminalException) {
                    // Only TerminalException is caught; any other exception leaves run without
                    // calling onSuccess or onFailure.
                    onFailure(e)
                }
            }
        }
    }

    /**
     * Each call makes a new ReconnectReaderOperation for the given reader, reasons and callback,
     * sharing this Terminal's status manager, adapter, repositories and reader session.
     */
    private val connectReaderOperationFactory = ConnectReaderOperationFactory { reader, reason, internalReason, callback ->
        ReconnectReaderOperation(
            reader,
            reason,
            internalReason,
            statusManager,
            adapter,
            transactionRepository,
            readerSession,
            disconnectReasonRepository,
            exceptionHandler,
            logger,
            repository,
            callback,
        )
    }

    /** The session token of an activation ends with the connection. */
    private val readerActivationListener = object : ReaderActivationListener {
        // Sets the stored session token to null on every reader disconnect.
        override fun onReaderDisconnected() = sessionTokenRepository.setStripeSessionToken(null)
    }

    /** An SDK call that reports to the application's callback, on the tap-to-pay reader. */
    private abstract inner class TerminalOperation<C : ErrorCallback>(
        callback: C,
        private val request: SdkRequest,
    ) : ExternalOperation<C>(callback) {
        /**
         * These three members tie every subclass to the Terminal's shared logger, session
         * repository and handler, so failures passed to the handler end the payment flow through
         * statusManager.
         */
        override val logger = this@Terminal.logger
        override val repository = this@Terminal.repository
        override val exceptionHandler = this@Terminal.exceptionHandler

        /**
         * Returns the request fixed at construction, such as SdkRequest("disconnectReader").
         */
        override fun sdkRequest() = request
    }

    private inner class DisconnectReaderOperation(
        callback: Callback,
    ) : TerminalOperation<Callback>(callback, SdkRequest("disconnectReader")) {
        override fun execute() {
            // With no active reader, the adapter and status manager are left untouched, yet the
            // call still succeeds.
            if (statusManager.activeReader != null) {
                // The adapter disconnects first, so the status manager hears of the disconnect
                // only after the adapter call returns.
                adapter.disconnectReader()
                statusManager.reportReaderDisconnected(DisconnectReason.DISCONNECT_REQUESTED, null)
            }
            // The response is recorded through onSuccess before the application's callback runs.
            onSuccess(SdkResponse.success())
            callback.onSuccess()
        }
    }

    private inner class RetrievePaymentIntentOperation(
        private val clientSecret: String,
        callback: PaymentIntentCallback,
    ) : TerminalOperation<PaymentIntentCallback>(callback, SdkRequest("retrievePaymentIntent")) {
        override fun execute() {
            // A plain, non-suspending call, so it holds the operation thread until it returns.
            val intent = apiClient.retrievePaymentIntent(clientSecret)
            // Records the fetched intent as the response, then hands the same object to the
            // callback.
            onSuccess(SdkResponse.success(intent))
            callback.onSuccess(intent)
        }
    }

    companion object {
        /**
         * The SharedPreferences file that settingsRepository reads and writes.
         */
        private const val SETTINGS_PREFERENCES = "com.stripe.stripeterminal.settings"

        /**
         * Makes the Terminal for this process. Must be called before [getInstance].
         */
        @JvmStatic
        fun initTerminal(
            context: Context,
            tokenProvider: ConnectionTokenProvider,
            listener: TerminalListener,
        ) {
            // Any call after the first keeps the existing Terminal and only swaps its token
            // provider and listener, so the context passed then is ignored.
            TerminalSdkManager.init(context, tokenProvider, listener)
        }

        /** Whether [initTerminal] has been called. */
        @JvmStatic
        fun isInitialized(): Boolean = TerminalSdkManager.isInitialized

        /** The Terminal made by [initTerminal]. */
        @JvmStatic
        fun getInstance(): Terminal = TerminalSdkManager.getTerminal()
    }
}
