/*
 * A dagger Lazy that defers one provider call chosen by kind. Kind 0 passes target to
 * OfflineLogModule.c as an OfflineForwardingLogOperationFactory, kind 1 passes it to
 * OfflineLogModule.b as an OfflineForwardingLogOperationCollector, and any other value passes it
 * to AuthenticatedRestClient.e.
 */
package app.logging.factory;

import com.stripe.jvmcore.restclient.AuthenticatedRestClient;
import com.stripe.offlinemode.dagger.OfflineLogModule;
import com.stripe.offlinemode.log.OfflineForwardingLogOperationCollector;
import com.stripe.offlinemode.log.OfflineForwardingLogOperationFactory;

import dagger.Lazy;

public final class FactoryLazy implements Lazy {
    public final int kind;
    public final Object target;

    public FactoryLazy(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // The cast follows kind, so a target of the wrong type throws ClassCastException here.
        // Nothing is stored, so each get() calls the helper again.
        return kind != 0 ? (kind != 1 ? AuthenticatedRestClient.e((AuthenticatedRestClient) target)
                : OfflineLogModule.b((OfflineForwardingLogOperationCollector) target))
                : OfflineLogModule.c((OfflineForwardingLogOperationFactory) target);
    }
}
