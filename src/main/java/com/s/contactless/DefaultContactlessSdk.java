/*
 * Wraps one SdkEngine and hands that same engine to each DefaultTerminalAccounts it creates, so
 * all accounts from one SDK instance share one engine.
 */
package com.s.contactless;

import com.s.api.ContactlessSdk;
import com.s.api.TerminalAccounts;
import com.s.core.SdkEngine;

/**
 * SDK instance that provides the terminal accounts
 */
public final class DefaultContactlessSdk implements ContactlessSdk {

    private SdkEngine accountsBuilder;

    public DefaultContactlessSdk(final SdkEngine accountsBuilder) {
        this.accountsBuilder = accountsBuilder;
    }

    @Override
    public final TerminalAccounts createTerminalAccounts() {
        return new DefaultTerminalAccounts(accountsBuilder);
    }
}
