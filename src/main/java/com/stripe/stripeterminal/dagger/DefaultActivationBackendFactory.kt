/*
 * Supplies an activation backend factory whose create returns the given delegate unchanged, adding
 * no wrapping or behavior.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.stripeterminal.internal.common.terminalsession.activate.ActivationBackend
import com.stripe.stripeterminal.internal.common.terminalsession.activate.ActivationBackendFactory

internal class DefaultActivationBackendFactory : ActivationBackendFactory {
    override fun create(delegate: ActivationBackend): ActivationBackend = delegate
}
