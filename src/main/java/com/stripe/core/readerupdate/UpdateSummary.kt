package com.stripe.core.readerupdate

/** The summary of an available update, from which its package is taken in. Only its type is named. */
interface UpdateSummary
