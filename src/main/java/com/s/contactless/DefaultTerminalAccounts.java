/*
 * Forwards the start and finish of a transaction to the SdkEngine it was built with.
 */
package com.s.contactless;

import com.s.api.TerminalAccounts;
import com.s.api.TransactionConfiguration;
import com.s.core.SdkEngine;
import com.s.errors.TransactionException;
import com.gardatia.kernel.DeviceMap;

/**
 * Terminal accounts backed by the SDK engine
 */
public final class DefaultTerminalAccounts implements TerminalAccounts {

    private SdkEngine accountsBuilder;

    public DefaultTerminalAccounts(final SdkEngine accountsBuilder) {
        this.accountsBuilder = accountsBuilder;
    }

    @Override
    public final void finish() throws TransactionException {
        accountsBuilder.stopTransaction();
    }

    @Override
    public final void startTransaction(TransactionConfiguration configuration) throws TransactionException {
        // The configuration is cast to DeviceMap, so it must be a DeviceMap instance, such as the
        // one ConfigurationBuilder.build returns. Any other implementation fails with a
        // ClassCastException.
        accountsBuilder.startTransaction((DeviceMap) configuration);
    }
}
