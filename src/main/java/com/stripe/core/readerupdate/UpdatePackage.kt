package com.stripe.core.readerupdate

/** An update package ready to apply to the reader. Only its type is named. */
interface UpdatePackage
