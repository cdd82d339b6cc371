package com.stripe.core.readerupdate

/**
 * Installs a reader update. Only its type is named (CoreUpdateModule provides one, the reader
 * adapters take one); no caller names a member.
 */
interface UpdateInstaller
