package com.stripe.terminal.api

/**
 * Builds the POS information sent with requests to a remote (internet) reader.
 */
interface RemotePosInfoFactory
