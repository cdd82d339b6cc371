package com.lorlatec.terminal

/**
 * The terminal's settings in a [com.lorlatec.config.KernelConfiguration] (nothing in the tree reads one yet).
 */
class TerminalSettings
