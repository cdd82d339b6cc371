/*
 * Sets up the SDK's transaction API. The constructor builds the SDK's components on one shared
 * dispatcher, calls the subclass's initialize, and then starts the dispatcher. Each API method
 * looks up another component's message factory by a key from the service config, builds messages
 * sent from this mediator's state id and dispatches them. The mediator's own state machine holds a
 * single plain state.
 */
package com.sdk.mediator;

import com.sdk.config.ServiceConfig;
import com.sdk.dispatch.Dispatcher;
import com.sdk.dispatch.ExecutionMode;
import com.sdk.dispatch.StateContext;
import com.sdk.host.PolicyProvider;
import com.sdk.message.Message;
import com.gardatia.kernel.DeviceMap;
import com.s.gw.StateMachine2;
import com.sdk.transaction.TransactionComponent;

import java.util.List;

public abstract class ApiMediator extends com.sdk.component.Component implements com.sdk.api.TransactionApi {
    /**
     * Holds the config provider, policy and service config from the constructor; service supplies
     * the keys used for component lookup.
     */
    public com.sdk.host.ConfigProvider builder;
    public PolicyProvider policy;
    public ServiceConfig service;

    public abstract void initialize();

    public ApiMediator(Dispatcher dispatcher, ServiceConfig config, PolicyProvider policy, com.sdk.host.CryptoProvider cryptoProvider, com.sdk.host.ConfigProvider configProvider, com.sdk.host.StorageProvider storageProvider, com.sdk.host.FrontendProvider frontendProvider, com.sdk.host.KernelProvider kernelProvider, ExecutionMode mode) {
        super(dispatcher, config.getMediatorName(), null, null, mode);
        this.service = config;
        this.builder = configProvider;
        this.policy = policy;
        // Kernel, device selection, transaction, policy, frontend, kernel event, monitor, record,
        // cache, metrics and session components run in async mode; crypto, lifecycle and storage
        // run in sync mode.
        ExecutionMode asyncMode;
        new com.sdk.kernel.KernelComponent(dispatcher, config, kernelProvider, asyncMode = ExecutionMode.ASYNC);
        ExecutionMode syncMode;
        new com.sdk.crypto.CryptoComponent(dispatcher, config, cryptoProvider, syncMode = ExecutionMode.SYNC);
        new com.sdk.lifecycle.LifecycleComponent(dispatcher, config, syncMode);
        new com.sdk.device.DeviceSelectionComponent(dispatcher, config, asyncMode);
        new TransactionComponent(dispatcher, config, asyncMode);
        new com.sdk.policy.PolicyComponent(dispatcher, config, policy, asyncMode);
        new com.sdk.frontend.FrontendComponent(dispatcher, config, frontendProvider, asyncMode);
        new com.sdk.kernelevent.KernelEventComponent(dispatcher, config, kernelProvider, asyncMode);
        new com.sdk.monitor.MonitorComponent(dispatcher, config, asyncMode);
        // Record, cache and metrics each get one store and one manager, shared by their access and
        // event components, so both components work on the same data.
        com.sdk.record.RecordStore recordStore = new com.sdk.record.RecordStore();
        com.sdk.record.RecordManager recordManager = new com.sdk.record.RecordManager(recordStore, config.getRecordConfig());
        new com.sdk.recordaccess.RecordAccessComponent(dispatcher, config, recordStore, recordManager, asyncMode);
        new com.sdk.recordevent.RecordEventComponent(dispatcher, config, recordStore, recordManager, asyncMode);
        com.sdk.cache.CacheStore cacheStore = new com.sdk.cache.CacheStore();
        com.sdk.cache.CacheManager cacheManager = new com.sdk.cache.CacheManager(cacheStore, this.service.getCacheConfig());
        new com.sdk.cacheaccess.CacheAccessComponent(dispatcher, config, cacheStore, cacheManager, asyncMode);
        new com.sdk.cacheevent.CacheEventComponent(dispatcher, config, cacheStore, cacheManager, asyncMode);
        com.sdk.metrics.MetricsStore metricsStore = new com.sdk.metrics.MetricsStore();
        com.sdk.metrics.MetricsManager metricsManager = new com.sdk.metrics.MetricsManager(metricsStore, config.getMetricsConfig());
        new com.sdk.metricsaccess.MetricsAccessComponent(dispatcher, config, metricsStore, metricsManager, asyncMode);
        new com.sdk.metricsevent.MetricsEventComponent(dispatcher, config, metricsStore, metricsManager, asyncMode);
        // initialize runs after the components above exist but before the storage and session
        // components and the dispatcher start; as a language rule it also runs before any field
        // initializers of the subclass.
        initialize();
        new com.sdk.storage.StorageComponent(dispatcher, config, storageProvider, syncMode);
        com.sdk.session.SessionStore sessionStore = new com.sdk.session.SessionStore();
        com.sdk.session.SessionManager sessionManager = new com.sdk.session.SessionManager(sessionStore, config.getSessionConfig());
        new com.zalratec.contactless.ContactlessSession(dispatcher, config, sessionStore, sessionManager, asyncMode);
        // The dispatcher is started only after every component in this constructor has been
        // created.
        this.dispatcher.start();
    }

    /**
     * The factory takes this mediator's state id as its own.
     */
    @Override
    public final com.sdk.factory.MessageFactory createMessageFactory() {
        return new MediatorMessageFactory(this, getStateId());
    }

    /**
     * Builds a machine named API_MEDIATOR_STATE_MACHINE with a freshly generated id and exactly
     * one SimpleState that has its own generated id.
     */
    @Override
    public final com.sdk.state.State createStateMachine() {
        ApiMediator mediator = this;
        com.sdk.state.State stateMachine = new StateMachine2(new StateContext() {
            public static int callCount;
            public static int cachedMemory;

            // Reads the total memory again only once every 9688074 calls
            public static int getCachedMemory() {
                // The first call reads total memory, the next 9688073 calls return the cached
                // value, and the one after that reads it again.
                int count = callCount;
                int remainder = count % 9688074;
                callCount = count + 1;
                if (remainder != 0) {
                    return cachedMemory;
                }
                return cachedMemory = (int) Runtime.getRuntime().totalMemory();
            }
        }, new com.sdk.ids.StateId(com.sdk.ids.IdGenerator.generate(), "API_MEDIATOR_STATE_MACHINE"));
        stateMachine.addState(new com.sdk.state.SimpleState(new com.sdk.ids.StateId(com.sdk.ids.IdGenerator.generate())));
        return stateMachine;
    }

    @Override
    public final void updateDevices(DeviceMap deviceMap, List<DeviceMap> list) {
        // The device selection factory is found by key; a factory of another type fails the cast.
        // The current device is dispatched before the list.
        com.sdk.device.DeviceSelectionMessages messages = (com.sdk.device.DeviceSelectionMessages) com.sdk.component.Component.lookup(this.service.getDeviceSelectionKey());
        Message current = messages.createCurrent(getStateId(), deviceMap);
        Message all = messages.createList(getStateId(), list);
        dispatcher.dispatch(current);
        dispatcher.dispatch(all);
    }

    @Override
    public final void startTransaction(DeviceMap deviceMap) throws com.sdk.errors.ApiException {
        try {
            // Any exception during lookup, cast, building or dispatch of the start message reaches
            // the caller as an ApiException with a busy message, and the original exception is not
            // attached.
            dispatcher.dispatch(((com.sdk.transaction.TransactionMessages) com.sdk.component.Component.lookup(this.service.getTransactionKey())).createStart(getStateId(), deviceMap));
        } catch (Exception unused) {
            throw new com.sdk.errors.ApiException("SDK is currently busy.");
        }
    }

    @Override
    public final void stopTransaction() throws com.sdk.errors.ApiException {
        try {
            // As with start, any exception becomes an ApiException and its cause is not attached.
            dispatcher.dispatch(((com.sdk.transaction.TransactionMessages) com.sdk.component.Component.lookup(this.service.getTransactionKey())).createStop(getStateId()));
        } catch (Exception unused) {
            throw new com.sdk.errors.ApiException("Unable to stop ongoing transaction");
        }
    }
}
