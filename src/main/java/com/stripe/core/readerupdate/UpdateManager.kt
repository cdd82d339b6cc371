package com.stripe.core.readerupdate

/**
 * Manages the reader's updates; built with no dependencies (CoreUpdateModule). No caller names a
 * member.
 */
class UpdateManager
