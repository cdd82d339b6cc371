package com.lorlatec.config

/**
 * The kernel's own settings in a [KernelConfiguration] (nothing in the tree reads one yet).
 */
class KernelSettings
