/*
 * Entry point that hands out the TerminalAccounts on which transactions run.
 */
package com.s.api;

public interface ContactlessSdk {
    TerminalAccounts createTerminalAccounts();
}
