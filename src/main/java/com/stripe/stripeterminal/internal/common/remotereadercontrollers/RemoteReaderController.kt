package com.stripe.stripeterminal.internal.common.remotereadercontrollers

/**
 * Drives a reader that the SDK reaches over the network rather than over a local link.
 */
internal interface RemoteReaderController
