package com.stripe.stripeterminal.internal.common.remotereadercontrollers

/**
 * The [RemoteReaderController] of internet readers.
 */
internal interface IpReaderController : RemoteReaderController
