/*
 * A fun interface, so a lambda can say how ApplicationInformation is built.
 */
package com.stripe.stripeterminal.internal.common.appinfo

import com.stripe.terminal.appinfo.ApplicationInformation

/**
 * Builds the SDK's [ApplicationInformation].
 */
fun interface SdkApplicationInformationFactory {
    fun create(): ApplicationInformation
}
