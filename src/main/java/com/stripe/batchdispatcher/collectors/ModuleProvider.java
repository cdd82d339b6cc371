/*
 * Adapts one dagger Lazy into a Kotlin zero-argument function, so code that expects a Function0
 * can pull a value on demand. The stored index picks which static resolver receives the Lazy when
 * invoke runs. Nothing is resolved at construction time, only when invoke is called.
 */
package com.stripe.batchdispatcher.collectors;

import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule;
import com.stripe.jvmcore.client.dagger.ClientLoggerModule;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule;
import com.stripe.stripeterminal.dagger.ReaderPollingModule;
import com.stripe.stripeterminal.internal.common.dagger.DefaultApplicationInformationProvider;
import com.stripe.stripeterminal.internal.common.dagger.LogModule;
import com.stripe.stripeterminal.internal.common.terminalsession.dagger.TerminalSessionModule;

import dagger.Lazy;

import kotlin.jvm.functions.Function0;

// Resolves one of several lazily provided values, selected by index.
public final class ModuleProvider implements Function0<Object> {

    /**
     * Fixed at construction. Values 0 through 12 each select a specific resolver, and every other
     * value, including negatives and anything above 12, reaches the default branch.
     */
    public final int index;
    /**
     * A raw Lazy with no type argument, so nothing here checks that it matches the resolver the
     * index selects.
     */
    public final Lazy lazyModule;

    /**
     * The parameters come in the order lazyModule, then index, which is the reverse of the field
     * declarations, so take care when calling it.
     */
    public ModuleProvider(Lazy lazyModule, int index) {
        this.index = index;
        this.lazyModule = lazyModule;
    }

    @Override
    public final Object invoke() {
        // Each call dispatches again, and this object caches no result, so repeated invoke calls
        // reach the selected resolver every time.
        switch (index) {
            case 0:
                return QueueFileCollector.resolveLazy(this.lazyModule);
            case 1:
                return ReaderPollingModule.resolveLazy(this.lazyModule);
            case 2:
                return ReaderPollingModule.resolveLazyDependency(this.lazyModule);
            case 3:
                return ReaderPollingModule.resolveLazyInstance(this.lazyModule);
            case 4:
                return MonitorLogSystemModule.resolveLazyDependency(this.lazyModule);
            case 5:
                return MonitorLogSystemModule.resolveLazyInstance(this.lazyModule);
            case 6:
                return ClientLoggerDispatchersModule.resolveLazy(this.lazyModule);
            case 7:
                return ClientLoggerDispatchersModule.resolveLazyInstance(this.lazyModule);
            case 8:
                return DefaultApplicationInformationProvider.resolveLazy(this.lazyModule);
            case 9:
                return LogModule.resolveLazy(this.lazyModule);
            case 10:
                return ClientLoggerModule.resolveLazy(this.lazyModule);
            case 11:
                return ObservabilityDataModule.resolveLazyInstance(this.lazyModule);
            case 12:
                return ObservabilityDataModule.resolveLazyDependency(this.lazyModule);
            default:
                return TerminalSessionModule.resolveLazy(this.lazyModule);
        }
    }
}
