package com.stripe.stripeterminal.dagger

/**
 * What the reader SDK takes from the component that builds it; no member is named yet.
 */
internal interface Dependencies
