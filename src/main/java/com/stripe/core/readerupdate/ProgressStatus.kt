package com.stripe.core.readerupdate

/** The progress of applying an update. Only its type is named. */
interface ProgressStatus
