package com.lorlatec.reader

/**
 * The reader's settings in a [com.lorlatec.config.KernelConfiguration] (nothing in the tree reads one yet).
 */
class ReaderSettings
