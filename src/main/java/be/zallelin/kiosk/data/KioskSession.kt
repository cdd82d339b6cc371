package be.zallelin.kiosk.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * De verbinding van de kiosk met zijn backend: koppeling, de gekozen API (server, demo of geen),
 * de config met ETag-polling en de heartbeat met apparaatcommando's.
 */
class KioskSession(
    private val scope: CoroutineScope,
    val repository: PrefsRepository,
    private val tokenStore: DeviceTokenStore,
    val pairingClient: HttpPairingApi,
    private val reporter: DeviceStatusReporter,
    private val clock: KioskClock = KioskClock.INSTANCE,
) {
    private val mutableConfig = MutableStateFlow(KioskConfig())
    val configFlow: StateFlow<KioskConfig> = mutableConfig.asStateFlow()

    /** The last config fetched, with its ETag; what the home media follow. */
    val configUpdates = MutableStateFlow<ConfigUpdated?>(null)

    private val mutableSessionState = MutableStateFlow<ResultMarker>(LinkLoading)
    /** [LinkLoading] while starting, then [UnpairedState] or [ActiveState]. */
    val sessionStateFlow: StateFlow<ResultMarker> = mutableSessionState.asStateFlow()

    private val online = MutableStateFlow(false)
    val onlineFlow: StateFlow<Boolean> = online.asStateFlow()

    /** True while the server reports the kiosk disabled (KIOSK_DISABLED). */
    val busy = MutableStateFlow(false)
    val busyFlow: StateFlow<Boolean> = busy.asStateFlow()

    private val pendingUpdate = MutableStateFlow<UpdateInfo?>(null)
    /** The self-update the last heartbeat offered, if any. */
    val errorFlow: StateFlow<UpdateInfo?> = pendingUpdate.asStateFlow()

    /** Runs one device command from a heartbeat; its id is acked once this returns. */
    var commandHandler: suspend (DeviceCommand) -> Unit = {}

    private var api: KioskApi = OfflineKioskApi
    private var demoBackend: DemoBackend? = null
    private val beatMutex = Mutex()
    private var started = false

    /** The request context [HttpKioskBackend] reads: language, token, 401 and disabled handlers. */
    private val requestContext = LocationSet(
        { configFlow.value.languages.default },
        { tokenStore.token },
        { scope.launch { endSession() }; Unit },
        PrefsUpdate(this, 1) as (Boolean) -> Unit,
    )

    /** The API of the current pairing: the server, the in-process demo or none. */
    fun backendForIntent(): KioskApi = api

    fun deviceInfo(): DeviceInfo = reporter.getDeviceInfo()

    /**
     * Loads prefs, token and the cached config, picks the API, then starts the config poll and
     * the heartbeat. Later calls only reload.
     */
    suspend fun start() {
        val prefs = repository.load()
        repository.loadConfig()?.let { mutableConfig.value = it }
        val token = tokenStore.token
        when {
            prefs.demo -> activate(demo = true, serverUrl = null)
            token != null && prefs.kioskId != null -> activate(demo = false, serverUrl = prefs.serverUrl)
            else -> {
                api = OfflineKioskApi
                mutableSessionState.value = UnpairedState
            }
        }
        if (mutableSessionState.value is ActiveState) reloadConfig()
        if (started) return
        started = true
        scope.launch {
            while (true) {
                delay(CONFIG_POLL_MS)
                if (mutableSessionState.value is ActiveState) reloadConfig()
            }
        }
        scope.launch {
            while (true) {
                if (mutableSessionState.value is ActiveState) beat()
                delay(HEARTBEAT_MS)
            }
        }
    }

    private fun activate(demo: Boolean, serverUrl: String?) {
        api = if (demo) {
            demoBackend ?: DemoBackend(clock).also { demoBackend = it }
        } else {
            parseBaseUrl(serverUrl.orEmpty())?.let { HttpKioskBackend(it, requestContext, pairingClient.client) }
                ?: OfflineKioskApi
        }
        mutableSessionState.value = ActiveState(demo)
    }

    /**
     * Pairs with code [code]: "DEMO-DEMO" starts the demo backend, any other code is sent to the
     * server at [serverUrl] (else the saved one). Throws [ApiException] when pairing fails.
     */
    @Throws(ApiException::class)
    suspend fun pair(code: String, serverUrl: String?) {
        if (code.trim().equals(DEMO_CODE, ignoreCase = true)) {
            tokenStore.token = null
            repository.update { it.copy(demo = true, kioskId = "demo", configEtag = null) }
            activate(demo = true, serverUrl = null)
        } else {
            val url = serverUrl ?: repository.state.value.serverUrl
            val reply = pairingClient.pair(url, code.trim(), deviceInfo())
            adoptPairing(url, reply.kioskId, reply.deviceToken)
            reply.config?.let { adoptConfig(it) }
        }
        reloadConfig(force = true)
        beat()
    }

    /**
     * Polls a QR claim; a "claimed" reply carries the token and config, which pair this kiosk.
     * Returns the claim status.
     */
    @Throws(ApiException::class)
    suspend fun pollClaim(baseUrl: String, claim: ClaimResponse): String {
        val status = pairingClient.pollClaim(baseUrl, claim.claimId, claim.pollToken)
        // Pairing stops the claim loop that polls here; what follows still runs to its end.
        if (status.status == "claimed" && status.deviceToken != null) withContext(NonCancellable) {
            adoptPairing(baseUrl, status.kioskId, status.deviceToken)
            status.config?.let { adoptConfig(it) }
            reloadConfig(force = true)
            beat()
        }
        return status.status
    }

    private suspend fun adoptPairing(serverUrl: String, kioskId: String?, token: String) {
        tokenStore.token = token
        repository.update(PrefsUpdate(serverUrl, 3) as (LocalPrefs) -> LocalPrefs)
        repository.update { it.copy(demo = false, kioskId = kioskId, configEtag = null) }
        activate(demo = false, serverUrl = repository.state.value.serverUrl)
    }

    /** Takes [config] as the current config and stores it. */
    suspend fun adoptConfig(config: KioskConfig) {
        repository.saveConfig(config)
        repository.update(PrefsUpdate(config, 0) as (LocalPrefs) -> LocalPrefs)
        mutableConfig.value = config
        configUpdates.value = ConfigUpdated(config, repository.state.value.configEtag)
    }

    /**
     * Fetches the config with the stored ETag ([force] sends none). Returns false when the
     * backend could not be reached.
     */
    suspend fun reloadConfig(force: Boolean = false): Boolean {
        val etag = if (force) null else repository.state.value.configEtag
        return try {
            val result = api.fetchConfig(etag)
            online.value = true
            if (result is ConfigUpdated) {
                repository.update(PrefsUpdate(result, 2) as (LocalPrefs) -> LocalPrefs)
                repository.saveConfig(result.config)
                mutableConfig.value = result.config
                configUpdates.value = result
            }
            true
        } catch (e: ApiException) {
            if (e.isNetwork) online.value = false
            false
        }
    }

    /** Re-reads the config, so a finished or pending setup shows at once. */
    suspend fun refreshSetupStatus() {
        reloadConfig(force = true)
    }

    /**
     * Sends one heartbeat: runs the commands it returns, acks their ids in the next beat, keeps
     * the offered update, and reloads the config when the server has a newer version.
     */
    suspend fun beat() = beatMutex.withLock {
        val prefs = repository.state.value
        val request = reporter.buildHeartbeatRequest(configFlow.value.version, prefs.ackedCommandIds)
        val reply = try {
            api.sendHeartbeat(request).also { online.value = true }
        } catch (e: ApiException) {
            if (e.isNetwork) online.value = false
            return@withLock
        }
        pendingUpdate.value = reply.update
        // Ids acked in this request are dropped; the commands of this reply are acked next time.
        val acked = reply.commands.map { it.id }
        repository.update { it.copy(ackedCommandIds = acked) }
        for (command in reply.commands) {
            if (command.id !in prefs.ackedCommandIds) commandHandler(command)
        }
        if (reply.configVersion != configFlow.value.version) reloadConfig()
    }

    /** Unpairs: forgets token, kiosk id and config, and goes back to the pairing screen. */
    suspend fun endSession() {
        tokenStore.token = null
        repository.update { it.copy(demo = false, kioskId = null, configEtag = null, ackedCommandIds = emptyList()) }
        repository.saveConfig(null)
        api = OfflineKioskApi
        demoBackend = null
        mutableConfig.value = KioskConfig()
        configUpdates.value = null
        mutableSessionState.value = UnpairedState
    }

    companion object {
        const val DEMO_CODE = "DEMO-DEMO"
        private const val HEARTBEAT_MS = 60_000L
        private const val CONFIG_POLL_MS = 300_000L
    }
}
