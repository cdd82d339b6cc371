package com.s.terminal;

/**
 * The terminal a kernel step runs on, with its stores.
 */
public interface TerminalContext {
    Object getStores();
}
