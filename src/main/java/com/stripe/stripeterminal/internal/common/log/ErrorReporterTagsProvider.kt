package com.stripe.stripeterminal.internal.common.log

/**
 * Gives the tags the SDK's error reports carry; no caller names a tag yet.
 */
internal interface ErrorReporterTagsProvider
