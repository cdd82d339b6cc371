package com.s.chain;

/**
 * Runs steps one after another; each step is handed the chain that runs it.
 */
public interface Chain {
}
