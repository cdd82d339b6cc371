package com.stripe.core.readerupdate

/** Gives the version of the software embedded in this build. Only its type is named. */
interface EmbeddedSoftwareVersionProvider
